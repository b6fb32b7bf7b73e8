/*
 * Converts HTML to a Spanned; from API 24 (N) the flags are passed on, while older releases use
 * the one-argument call and ignore them.
 */
package support.html;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

@SuppressLint("InlinedApi")
public final class HtmlCompat {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, flags);
        } else {
            return Html.fromHtml(source);
        }
    }
}
