/*
 * Invoking the launcher starts PinCodeActivity from the context it was built with, putting the pin
 * screen on top.
 */
package com.server.auditor.ssh.client.pincode

import android.content.Context
import android.content.Intent
import com.server.auditor.ssh.client.encryption.storage.CipherStorage

class PinCodeScreenLauncher(private val cipherStorage: CipherStorage, private val context: Context) {
    operator fun invoke() {
        context.startActivity(Intent(context, PinCodeActivity::class.java))
    }
}
