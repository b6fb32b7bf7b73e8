/*
 * Static helpers for the search screen: fade animations for a view flipper's page changes, and
 * hiding other menu items while searching.
 */
package uservoice.res;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ViewFlipper;

public final class SearchViewUtils {

    public static void bindFlipper(Activity activity, ViewFlipper flipper) {
        flipper.setInAnimation(activity, android.R.anim.fade_in);
        flipper.setOutAnimation(activity, android.R.anim.fade_out);
    }

    /**
     * The menu's items other than search are hidden while searching.
     */
    public static void updateSearchMenu(Menu menu, boolean searching) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // The search item keeps its state. With two other items, searching hides both and
            // ending the search shows them again.
            if (item.getItemId() != IdResources.uv_action_search) {
                item.setVisible(!searching);
            }
        }
    }
}
