// Stand-in for the terminal emulator library's completion classes, which no registry serves:
// the bundle of suggestions and the session's controller that hands them to the app's listener.
package com.crystalnix.terminal.completion

import com.crystalnix.terminal.completion.listener.CompletionListener

class CompletionBundle(val completionList: List<String>)

class CompletionController {
    var completionListener: CompletionListener? = null
    private var bundle: CompletionBundle? = null

    fun getCompletionBundle(): CompletionBundle? = bundle

    /** A bundle goes to the listener; null clears it. */
    fun setCompletionBundle(bundle: CompletionBundle?) {
        this.bundle = bundle
        if (bundle != null) completionListener?.onCompletionResult(bundle)
    }
}
