/*
 * Gives a list activity a search mode: setupSearch wires the menu's SearchView to listeners,
 * inserts a results list as child 1 of the view flipper and adds three filter tabs that set the
 * adapter's scope. showSearch and showResults flip between child 1 and child 0, switching the
 * action bar into tab navigation and back to its earlier mode. With isSearchEnabled false, the
 * search item is hidden and the tab and mode changes are skipped.
 */
package com.uservoice.uservoicesdk.activity;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import com.uservoice.uservoicesdk.compatibility.FragmentListActivity;

import uservoice.res.IdResources;
import uservoice.res.SearchViewUtils;
import uservoice.res.StringResources;
import uservoice.sdk.res.search.FilterTags;
import uservoice.sdk.res.search.SearchAdapter;
import uservoice.sdk.res.search.SearchCollapseListener;
import uservoice.sdk.res.search.SearchQueryListener;
import uservoice.sdk.res.search.SearchResultsAdapter;

@SuppressLint("NewApi")
public abstract class SearchActivity extends FragmentListActivity {

	/**
	 * -1 means nothing is saved yet; showSearch saves a mode only in that case, so a second call
	 * can't overwrite it with the tab mode.
	 */
	private int savedNavigationMode = -1;

	private SearchAdapter<?> searchAdapter;
	private ActionBar.Tab allResultsTab;
	private ActionBar.Tab articlesTab;
	private ActionBar.Tab ideasTab;

	protected abstract boolean isSearchEnabled();

	/**
	 * For allCount 12 the first tab reads the all-results label followed by " (12)". The tab
	 * fields are set only after setupSearch has run with search enabled.
	 */
	public void setFilterCounts(int allCount, int articlesCount, int ideasCount) {
		if (isSearchEnabled()) {
			allResultsTab.setText(String.format("%s (%d)", getString(StringResources.uv_all_results_filter), allCount));
			articlesTab.setText(String.format("%s (%d)", getString(StringResources.uv_articles_filter), articlesCount));
			ideasTab.setText(String.format("%s (%d)", getString(StringResources.uv_ideas_filter), ideasCount));
		}
	}

	/**
	 * Null until setupSearch runs with search enabled.
	 */
	public SearchAdapter<?> getSearchAdapter() {
		return searchAdapter;
	}

	public void showResults() {
		ViewFlipper vf = findViewById(IdResources.uv_view_flipper);
		vf.setDisplayedChild(0);

		if (isSearchEnabled()) {
			// Falls back to standard navigation if showSearch never saved a mode.
			actionBar.setNavigationMode(savedNavigationMode != -1 ? savedNavigationMode : ActionBar.NAVIGATION_MODE_STANDARD);
		}
	}

	public void showSearch() {
		ViewFlipper vf = findViewById(IdResources.uv_view_flipper);
		vf.setDisplayedChild(1);

		if (isSearchEnabled()) {
			if (savedNavigationMode == -1) {
				savedNavigationMode = actionBar.getNavigationMode();
			}
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		}
	}

	/**
	 * Each call that finds search enabled adds another results list and three more tabs.
	 */
	protected void setupSearch(Menu menu) {
		MenuItem searchItem = menu.findItem(IdResources.uv_action_search);
		if (isSearchEnabled()) {
			searchItem.setOnActionExpandListener(new SearchCollapseListener(this));
	        SearchView searchView = (SearchView) searchItem.getActionView();
	        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    		searchAdapter = new SearchResultsAdapter(this);
			ListView searchResultsList = new ListView(this);
			searchResultsList.setAdapter(searchAdapter);
			// The adapter serves as both the list's data source and its click handler.
			searchResultsList.setOnItemClickListener(searchAdapter);
			initListView();
			ViewFlipper vf = findViewById(IdResources.uv_view_flipper);
			// Index 1 is the child that showSearch displays.
			vf.addView(searchResultsList, 1);

    		ActionBar.TabListener tl = new ActionBar.TabListener() {
    			@Override
    			public void onTabSelected(ActionBar.Tab tab, androidx.fragment.app.FragmentTransaction ft) {
		    		// The tag is the FilterTags value given to the tab below, read back as an
		    		// Integer.
		    		searchAdapter.setScope((Integer) tab.getTag());
    			}

				@Override
				public void onTabUnselected(ActionBar.Tab tab, androidx.fragment.app.FragmentTransaction ft) {
				}

				@Override
				public void onTabReselected(ActionBar.Tab tab, androidx.fragment.app.FragmentTransaction ft) {
				}
    		};

    		allResultsTab = actionBar.newTab()
	            .setText(getString(StringResources.uv_all_results_filter))
	            .setTabListener(tl)
	            .setTag(FilterTags.ALL_RESULTS);
    		actionBar.addTab(allResultsTab);
    		articlesTab = actionBar.newTab()
	            .setText(getString(StringResources.uv_articles_filter))
	            .setTabListener(tl)
	            .setTag(FilterTags.ARTICLES);
    		actionBar.addTab(articlesTab);
    		ideasTab = actionBar.newTab()
	            .setText(getString(StringResources.uv_ideas_filter))
	            .setTabListener(tl)
	            .setTag(FilterTags.IDEAS);
    		actionBar.addTab(ideasTab);

    		SearchViewUtils.bindFlipper(this, vf);
            SearchViewUtils.updateSearchMenu(menu, false);
		} else {
            // The item stays in the menu but is hidden.
            searchItem.setVisible(false);
		}
	}
}
