// Stand-in for androidx appcompat's AppCompatActivity, which is served only as an AAR that Maven
// puts on no class path: a plain Activity whose support action bar is the ActionBar stand-in.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    private final ActionBar supportActionBar = new ActionBar();

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
