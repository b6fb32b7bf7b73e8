/*
 * Checks the help-centre search screen from start to finish. Entries go into HelpCentre's static
 * list, and then the activity is built. Expanding and submitting the search action view flips a
 * ViewFlipper from child 0 to a results ListView at child 1. Action-bar tabs then filter those
 * results by kind, and collapsing the search restores the starting state. That list is static and
 * outlives a test, so each test sets it before it builds the activity.
 */
package com.server.auditor.ssh.client.help

import android.widget.ListView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import com.server.auditor.ssh.client.R
import com.uservoice.uservoicesdk.HelpCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HelpCentreSearchTest {
    @Test
    fun queryListsMatchesThatTabsNarrow() {
        // search lowercases the query and each raw title and text. So "key" matches the first
        // entry through "keys" and the third through "Key", while the second entry holds neither.
        HelpCentre.setEntries(listOf(
            HelpCentre.Entry("SSH <b>keys</b>", "Generate a key pair", false),
            HelpCentre.Entry("Port forwarding", "Tunnels", false),
            HelpCentre.Entry("Key sync", "Sync <i>keys</i> across devices", true)
        ))
        val activity = Robolectric.buildActivity(HelpCentreSearchActivity::class.java).setup().get()
        val item = shadowOf(activity).optionsMenu.findItem(R.id.uv_action_search)
        val flipper = activity.findViewById<ViewFlipper>(R.id.uv_view_flipper)!!
        val bar = activity.supportActionBar

        item.expandActionView()
        (item.actionView as SearchView).setQuery("key", true)

        assertEquals(1, flipper.displayedChild)
        val results = flipper.getChildAt(1) as ListView
        // This is a lambda, so each call reads the adapter again, and the second read sees the
        // list that the Ideas tab left. The titles arrive with their markup removed.
        val titles = { (0 until results.count).map { (results.adapter.getView(it, null, results) as TextView).text.toString() } }
        assertEquals(listOf("SSH keys", "Key sync"), titles())
        // The counts come from the two matches: one has idea false and one has idea true. The
        // first tab added is selected at once.
        assertEquals(listOf("All Results (2)", "Articles (1)", "Ideas (1)"), (0..2).map { bar.getTabAt(it).text })

        bar.getTabAt(2).select()
        assertEquals(listOf("Key sync"), titles())
        results.performItemClick(null, 0, 0)
        assertEquals("Sync keys across devices", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        item.collapseActionView()
        assertEquals(0, flipper.displayedChild)
        assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, bar.navigationMode)
    }

    @Test
    fun nothingToSearchHidesTheSearch() {
        HelpCentre.setEntries(emptyList())
        val activity = Robolectric.buildActivity(HelpCentreSearchActivity::class.java).setup().get()

        // With no entries there is nothing to search, so the menu item is hidden and no tabs are
        // added.
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.uv_action_search).isVisible)
        assertEquals(0, activity.supportActionBar.tabCount)
    }
}
