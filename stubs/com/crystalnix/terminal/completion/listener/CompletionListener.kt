// Stand-in for the terminal emulator library's completion listener, which no registry serves.
package com.crystalnix.terminal.completion.listener

import com.crystalnix.terminal.completion.CompletionBundle

interface CompletionListener {
    fun onCompletionResult(resultBundle: CompletionBundle)

    fun onCompletionDone()
}
