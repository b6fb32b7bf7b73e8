/*
 * A list view for completion suggestions: show binds item clicks to a callback and reveals the
 * list, and reset unbinds and hides it.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.content.Context
import android.util.AttributeSet
import android.widget.BaseAdapter
import android.widget.ListView

/**
 * Lists the completion adapter's suggestions; picking one completes it.
 */
class CompletionPanel(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {
    /**
     * The adapter must be set before this runs, as TerminalActivity does, or the BaseAdapter cast
     * throws.
     */
    fun show(callback: TerminalCompletionCallback) {
        setOnItemClickListener { _, _, position, _ ->
            TerminalCompletionCallback.createCallback(callback, adapter.getItem(position) as String).onComplete()
        }
        (adapter as BaseAdapter).notifyDataSetChanged()
        visibility = VISIBLE
    }

    fun reset() {
        onItemClickListener = null
        (adapter as BaseAdapter).notifyDataSetChanged()
        visibility = GONE
    }
}
