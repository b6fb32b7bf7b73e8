package uservoice.sdk.res.search;

/**
 * The scopes of the search result tabs.
 */
public final class FilterTags {
    public static final int ALL_RESULTS = 0;
    public static final int ARTICLES = 1;
    public static final int IDEAS = 2;
}
