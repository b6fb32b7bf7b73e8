// Stand-in for the terminal emulator library's view and session, which no registry serves: it
// draws nothing; its session holds the completion controller.
package com.crystalnix.terminal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.crystalnix.terminal.completion.CompletionController

class TerminalView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val terminalSession: TerminalSession? = TerminalSession()
}

class TerminalSession {
    private val completionController = CompletionController()

    fun getCompletionController(): CompletionController = completionController
}
