/*
 * One shared instance writes each completion's text and index range to the info log; null indexes
 * print as null.
 */
package com.server.auditor.ssh.client.utils.logging

import android.util.Log

class TerminalLogger private constructor() {
    fun logCompletion(text: String, startIndex: Int?, endIndex: Int?) {
        Log.i("TerminalLogger", "completion: $text [$startIndex, $endIndex]")
    }

    companion object {
        private val instance = TerminalLogger()

        @JvmStatic
        fun getInstance() = instance
    }
}
