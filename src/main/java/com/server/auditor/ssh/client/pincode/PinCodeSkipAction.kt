package com.server.auditor.ssh.client.pincode

import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.encryption.storage.CipherStorage

/**
 * Lets the user in without the pin code screen.
 */
class PinCodeSkipAction(private val cipherStorage: CipherStorage) {
    operator fun invoke() {
        TermiusApplication.lockRequired = false
    }
}
