/*
 * Checks how the terminal activity handles completion suggestions. A bundle set on the session's
 * CompletionController goes to the activity's listener, which fills an adapter and starts the
 * completion tracker. When a suggestion is picked, the activity logs it and ends the completion.
 * idle runs the main looper's queued work after each step, so the asserts see what the activity
 * did in response.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.os.Looper
import com.crystalnix.terminal.completion.CompletionBundle
import com.crystalnix.terminal.completion.CompletionController
import com.crystalnix.terminal.view.TerminalView
import com.server.auditor.ssh.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TerminalCompletionTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and
     * controller.
     */
    private val activity = Robolectric.buildActivity(TerminalActivity::class.java).setup().get()
    private val controller: CompletionController =
        activity.findViewById<TerminalView>(R.id.terminalView)!!.terminalSession!!.getCompletionController()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun suggestionsAreShownAndThePickedOneCompletes() {
        // The bundle is not null, so the controller passes it on to the activity's listener.
        controller.setCompletionBundle(CompletionBundle(listOf("ls -la", "ls -lh")))
        idle()
        val adapter = TerminalActivity.getCompletionAdapter(activity)
        assertEquals(listOf("ls -la", "ls -lh"), adapter.getItems())
        assertTrue(TerminalActivity.getCompletionTracker(activity).isTracking())

        // Position 1 is the second suggestion, "ls -lh".
        TerminalActivity.getCompletionPanel(activity).performItemClick(null, 1, 1)
        idle()
        assertTrue(ShadowLog.getLogsForTag("TerminalLogger").single().msg.contains("ls -lh"))
        assertTrue(adapter.getItems().isEmpty())
        assertFalse(TerminalActivity.getCompletionTracker(activity).isTracking())
        // The bundle field is private and only setCompletionBundle writes it. So null here means
        // the activity cleared it with a call that reaches no listener.
        assertNull(controller.getCompletionBundle())
    }

    @Test
    fun emptyResultEndsTheCompletionWithNothingLogged() {
        controller.setCompletionBundle(CompletionBundle(emptyList()))
        idle()
        assertTrue(ShadowLog.getLogsForTag("TerminalLogger").isEmpty())
        assertNull(controller.getCompletionBundle())
    }
}
