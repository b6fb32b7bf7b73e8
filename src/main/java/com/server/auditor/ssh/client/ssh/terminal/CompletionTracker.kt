package com.server.auditor.ssh.client.ssh.terminal

/**
 * Tracks a completion from the shown suggestions until it ends.
 */
class CompletionTracker {
    private var tracking = false

    fun isTracking() = tracking

    fun startTracking() {
        tracking = true
    }

    fun stopTracking() {
        tracking = false
    }
}
