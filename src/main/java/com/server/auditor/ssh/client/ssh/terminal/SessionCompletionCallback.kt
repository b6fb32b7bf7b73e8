/*
 * Handles a picked suggestion: it gives the text to the terminal callback as pending text, then
 * tells that callback the completion is done.
 */
package com.server.auditor.ssh.client.ssh.terminal

import com.server.auditor.ssh.client.ssh.terminal.completion.callback.CompletionCallback

/**
 * Completes the picked text and ends the completion.
 */
class SessionCompletionCallback(
    private val callback: TerminalCompletionCallback,
    private val text: String
) : CompletionCallback {
    override fun onComplete() {
        TerminalCompletionCallback.setPendingText(callback, text)
        callback.onCompletionDone()
    }
}
