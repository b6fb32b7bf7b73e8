/*
 * Lists help-centre search results in the activity. performSearch replaces the full result list
 * and reports counts. Every notifyDataSetChanged, including the one from setScope, rebuilds the
 * shown list from those results for the current scope. Rows show HTML titles, and clicking a row
 * opens a dialog with the entry's title and text.
 */
package uservoice.sdk.res.search;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.uservoice.uservoicesdk.HelpCentre;
import com.uservoice.uservoicesdk.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import support.html.HtmlCompat;

public class SearchResultsAdapter extends SearchAdapter<HelpCentre.Entry> {

    private final SearchActivity activity;
    private List<HelpCentre.Entry> results = new ArrayList<>();
    private final List<HelpCentre.Entry> shown = new ArrayList<>();

    public SearchResultsAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void performSearch(String query) {
        results = HelpCentre.search(query);
        int ideas = 0;
        for (HelpCentre.Entry entry : results) {
            if (entry.idea) {
                ideas++;
            }
        }
        // The counts are for all results, non-ideas and ideas: 5 results with 2 ideas give 5, 3
        // and 2.
        activity.setFilterCounts(results.size(), results.size() - ideas, ideas);
        notifyDataSetChanged();
    }

    /**
     * Lists the results of the last search that are in the current scope.
     */
    @Override
    public void notifyDataSetChanged() {
        shown.clear();
        for (HelpCentre.Entry entry : results) {
            // ARTICLES keeps non-ideas and IDEAS keeps ideas; any other scope value also keeps
            // non-ideas.
            if (scope == FilterTags.ALL_RESULTS || entry.idea == (scope == FilterTags.IDEAS)) {
                shown.add(entry);
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public HelpCentre.Entry getItem(int position) {
        return shown.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row and inflates a plain text row only when none is given.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(HtmlCompat.fromHtml(getItem(position).title, 0));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HelpCentre.Entry entry = getItem(position);
        new AlertDialog.Builder(activity)
                .setTitle(HtmlCompat.fromHtml(entry.title, 0))
                .setMessage(HtmlCompat.fromHtml(entry.text, 0))
                .show();
    }
}
