// Stand-in for androidx appcompat's SearchView, which is served only as an AAR that Maven puts on
// no class path: the platform's SearchView, with its OnQueryTextListener.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }
}
