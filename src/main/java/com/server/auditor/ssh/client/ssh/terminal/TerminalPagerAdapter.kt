/*
 * An ordered list of pages; getPage returns null for an out-of-range index.
 */
package com.server.auditor.ssh.client.ssh.terminal

class TerminalPagerAdapter {
    val pages = ArrayList<TerminalPage>()

    fun getPage(index: Int): TerminalPage? = pages.getOrNull(index)
}
