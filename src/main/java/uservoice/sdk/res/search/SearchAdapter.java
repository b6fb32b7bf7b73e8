/*
 * Base list adapter for search results that handles its own item clicks. A scope from FilterTags
 * filters what is shown, and item ids are positions.
 */
package uservoice.sdk.res.search;

import android.widget.AdapterView;
import android.widget.BaseAdapter;

public abstract class SearchAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener {

    protected int scope = FilterTags.ALL_RESULTS;

    public void setScope(int scope) {
        this.scope = scope;
        notifyDataSetChanged();
    }

    public abstract void performSearch(String query);

    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }
}
