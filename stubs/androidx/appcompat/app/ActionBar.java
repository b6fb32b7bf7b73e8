// Stand-in for androidx appcompat's ActionBar, which is served only as an AAR that Maven puts on
// no class path: it keeps the navigation mode and the tabs' state, and draws nothing. Selecting a
// tab calls its listener; the first tab added is selected.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ActionBar {
    public static final int NAVIGATION_MODE_STANDARD = 0;
    public static final int NAVIGATION_MODE_TABS = 2;

    private int navigationMode = NAVIGATION_MODE_STANDARD;
    private final List<Tab> tabs = new ArrayList<>();

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        if (tabs.size() == 1) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getNavigationMode() {
        return navigationMode;
    }

    public void setNavigationMode(int mode) {
        navigationMode = mode;
    }

    public interface TabListener {
        void onTabSelected(Tab tab, FragmentTransaction ft);

        void onTabUnselected(Tab tab, FragmentTransaction ft);

        void onTabReselected(Tab tab, FragmentTransaction ft);
    }

    public static class Tab {
        private CharSequence text;
        private TabListener listener;
        private Object tag;

        public Tab setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setTabListener(TabListener listener) {
            this.listener = listener;
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public void select() {
            listener.onTabSelected(this, null);
        }
    }
}
