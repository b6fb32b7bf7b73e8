package support.compat.view;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemHelper {

    public static void setExpandListener(MenuItem item, MenuItem.OnActionExpandListener listener) {
        item.setOnActionExpandListener(listener);
    }

    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }
}
