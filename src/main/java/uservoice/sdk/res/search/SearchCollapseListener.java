/*
 * Switches the search activity between its search and results views as the search menu item
 * expands and collapses; returning true lets each change happen.
 */
package uservoice.sdk.res.search;

import android.view.MenuItem;

import com.uservoice.uservoicesdk.activity.SearchActivity;

public class SearchCollapseListener implements MenuItem.OnActionExpandListener {

    private final SearchActivity activity;

    public SearchCollapseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        activity.showSearch();
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        activity.showResults();
        return true;
    }
}
