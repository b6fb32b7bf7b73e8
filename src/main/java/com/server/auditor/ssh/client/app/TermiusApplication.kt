/*
 * Sets up the process on start: it marks the process locked and builds the shared storage, which
 * runs its migrations. It then runs RegisterKeyboardTask and initializes PinCodeLock's timestamp.
 */
package com.server.auditor.ssh.client.app

import android.app.Application
import com.server.auditor.ssh.client.pincode.PinCodeLock
import com.server.auditor.ssh.client.ssh.terminal.RegisterKeyboardTask

class TermiusApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // A new process starts locked, until the user passes the lock.
        lockRequired = true
        TermiusStorage.init(this)
        RegisterKeyboardTask.run()
        PinCodeLock().initLockTimestamp(this)
    }

    companion object {
        var lockRequired = true

        fun isLockRequired(): Boolean = lockRequired
    }
}
