/*
 * Runs a search through the activity's adapter only when the query is submitted. Returning true
 * marks the submit as handled, while returning false on each text change leaves default handling
 * in place.
 */
package uservoice.sdk.res.search;

import androidx.appcompat.widget.SearchView;

import com.uservoice.uservoicesdk.activity.SearchActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    private final SearchActivity activity;

    public SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.getSearchAdapter().performSearch(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
