/*
 * Applies a completion result on run: it replaces the activity's suggestion list with the
 * bundle's, then shows the panel for the callback and starts tracking.
 */
package com.server.auditor.ssh.client.ssh.terminal

import com.crystalnix.terminal.completion.CompletionBundle

class CompletionResultRunnable(
    private val callback: TerminalCompletionCallback,
    private val resultBundle: CompletionBundle
) : Runnable {
    override fun run() {
        val activity = callback.terminalActivity
        with(TerminalActivity.getCompletionAdapter(activity).getItems()) {
            clear()
            addAll(resultBundle.completionList)
        }
        // Runs after the refill, so the refresh in show lists the new items.
        TerminalActivity.getCompletionPanel(activity).show(callback)
        TerminalActivity.getCompletionTracker(activity).startTracking()
    }
}
