/*
 * One action run when a suggestion is picked; SessionCompletionCallback implements it.
 */
package com.server.auditor.ssh.client.ssh.terminal.completion.callback

interface CompletionCallback {
    fun onComplete()
}
