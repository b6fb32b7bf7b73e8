/*
 * Wraps one inflated page view; lookups search only that view's tree.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.view.View

class TerminalPage(val view: View) {
    fun findCachedViewById(id: Int): View? = view.findViewById(id)
}
