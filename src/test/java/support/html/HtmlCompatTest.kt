/*
 * Checks that HtmlCompat.fromHtml removes tags and keeps their styling as spans.
 */
package support.html

import android.graphics.Typeface
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlCompatTest {
    @Test
    fun markupBecomesStyledText() {
        val text = HtmlCompat.fromHtml("<b>ssh</b> keys", 0)

        assertEquals("ssh keys", text.toString())
        val span = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, span.style)
        assertEquals(0, text.getSpanStart(span))
        // The bold span covers "ssh": it starts at 0 and ends at 3, and the end is exclusive.
        assertEquals(3, text.getSpanEnd(span))
    }
}
