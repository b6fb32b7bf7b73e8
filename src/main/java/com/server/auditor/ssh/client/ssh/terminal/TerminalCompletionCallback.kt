/*
 * Receives completion results from the terminal library and shows or clears them in the terminal
 * activity. A non-empty result is posted as a CompletionResultRunnable onto the terminal view of
 * the pager's current page, and an empty one is treated as done. When completion is done, the
 * pending text and range are logged if tracking is on and then reset. A ClearTerminalTask posted
 * to this callback's own page then empties the suggestions and drops the session's completion
 * bundle.
 */
package com.server.auditor.ssh.client.ssh.terminal

import com.crystalnix.terminal.completion.CompletionBundle
import com.crystalnix.terminal.completion.listener.CompletionListener
import com.crystalnix.terminal.view.TerminalView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ssh.terminal.completion.callback.CompletionCallback
import com.server.auditor.ssh.client.utils.logging.TerminalLogger
import com.server.auditor.ssh.client.widget.ScrollableViewPager

class TerminalCompletionCallback(
    internal val terminalActivity: TerminalActivity,
    private val terminalPage: TerminalPage
) : CompletionListener {

    /**
     * Set only through the companion setters and read only for logging in onCompletionDone; null
     * indexes mean no range has been set.
     */
    private var pendingText = ""
    private var startIndex: Int? = null
    private var endIndex: Int? = null

    companion object {
        /**
         * These JvmStatic helpers let Java callers reach private state and the callback builder
         * through an instance.
         */
        @JvmStatic
        fun createCallback(callback: TerminalCompletionCallback, text: String): CompletionCallback {
            return callback.createCompletionCallback(text)
        }

        @JvmStatic
        fun setEndIndex(callback: TerminalCompletionCallback, index: Int?) {
            callback.endIndex = index
        }

        @JvmStatic
        fun setStartIndex(callback: TerminalCompletionCallback, index: Int?) {
            callback.startIndex = index
        }

        @JvmStatic
        fun setPendingText(callback: TerminalCompletionCallback, text: String) {
            callback.pendingText = text
        }
    }

    private fun resetState() {
        pendingText = ""
        startIndex = null
        endIndex = null
    }

    override fun onCompletionResult(resultBundle: CompletionBundle) {
        if (resultBundle.completionList.isNotEmpty()) {
            val terminalManager = TerminalActivity.getPagerAdapter(terminalActivity)
            val termViewPager = terminalActivity.findCachedViewById(R.id.terminal_view_pager) as ScrollableViewPager
            // The current pager page may differ from the page given to the constructor; nothing is
            // posted if it or its terminal view is missing.
            val terminalPage: TerminalPage? = terminalManager.getPage(termViewPager.currentItem)
            (terminalPage?.findCachedViewById(R.id.terminalView) as TerminalView?)?.post(createCompletionRunnable(resultBundle))
        } else {
            this.onCompletionDone()
        }
    }

    override fun onCompletionDone() {
        if (TerminalActivity.getCompletionTracker(terminalActivity).isTracking()) {
            TerminalLogger.getInstance().logCompletion(pendingText, startIndex, endIndex)
        }

        // Runs after logging so the log still sees the pending values.
        resetState()
        (terminalPage.findCachedViewById(R.id.terminalView) as TerminalView).post(ClearTerminalTask(this))
    }

    private fun createCompletionRunnable(resultBundle: CompletionBundle): Runnable {
        return CompletionResultRunnable(this, resultBundle)
    }

    private fun createCompletionCallback(text: String): CompletionCallback {
        return SessionCompletionCallback(this, text)
    }

    /**
     * Runs when the terminal view's queue reaches it, clearing adapter items, resetting the panel,
     * stopping tracking, nulling the session's bundle and requesting a redraw.
     */
    internal class ClearTerminalTask(private val callback: TerminalCompletionCallback) : Runnable {
        override fun run() {
            TerminalActivity.getCompletionAdapter(callback.terminalActivity).getItems().clear()
            TerminalActivity.getCompletionPanel(callback.terminalActivity).reset()
            TerminalActivity.getCompletionTracker(callback.terminalActivity).stopTracking()
            val terminalSession = (callback.terminalPage.findCachedViewById(R.id.terminalView) as TerminalView).terminalSession
            val sessionCompletionController = terminalSession?.getCompletionController()
            sessionCompletionController?.setCompletionBundle(null)
            (callback.terminalPage.findCachedViewById(R.id.terminalView) as TerminalView).postInvalidate()
        }
    }
}
