package com.server.auditor.ssh.client.utils

import android.util.Log

/**
 * No analytics service is here: an event is written to the log.
 */
object EventTracker {
    fun track(event: Any) {
        Log.i("EventTracker", event.javaClass.simpleName)
    }
}
