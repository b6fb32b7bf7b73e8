/*
 * Builds one terminal page in the pager and hooks the session's completion controller to a
 * callback for that page. It also sets up the completion panel's adapter. Resume and stop hand the
 * lock check and the timestamp to PinCodeLock. Static getters expose the activity's completion
 * pieces to Java callers.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.crystalnix.terminal.view.TerminalView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.pincode.PinCodeLock
import com.server.auditor.ssh.client.widget.ScrollableViewPager

/**
 * The launcher activity: terminal pages and the completion panel under them.
 */
class TerminalActivity : Activity() {
    private val pagerAdapter = TerminalPagerAdapter()
    private val completionTracker = CompletionTracker()
    private lateinit var completionAdapter: CompletionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terminal)
        val pager = findViewById<ScrollableViewPager>(R.id.terminal_view_pager)!!
        // Inflated against the pager for its layout params but not attached, then added once
        // below.
        val page = TerminalPage(layoutInflater.inflate(R.layout.terminal_page, pager, false))
        pager.addView(page.view)
        pagerAdapter.pages.add(page)
        val terminalView = page.findCachedViewById(R.id.terminalView) as TerminalView
        // With no session or no controller, no completion listener is set.
        terminalView.terminalSession?.getCompletionController()?.completionListener = TerminalCompletionCallback(this, page)
        completionAdapter = CompletionAdapter(this)
        // The panel needs this adapter before CompletionPanel.show casts it.
        getCompletionPanel(this).adapter = completionAdapter
    }

    override fun onResume() {
        super.onResume()
        PinCodeLock().requestPinCodeIfLocked(this)
    }

    override fun onStop() {
        super.onStop()
        PinCodeLock().refreshLockTimestamp(this)
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        @JvmStatic
        fun getPagerAdapter(activity: TerminalActivity) = activity.pagerAdapter

        @JvmStatic
        fun getCompletionTracker(activity: TerminalActivity) = activity.completionTracker

        // Throws if called before onCreate sets the adapter.
        @JvmStatic
        fun getCompletionAdapter(activity: TerminalActivity) = activity.completionAdapter

        @JvmStatic
        fun getCompletionPanel(activity: TerminalActivity): CompletionPanel = activity.findViewById<CompletionPanel>(R.id.completion_panel)!!
    }
}
