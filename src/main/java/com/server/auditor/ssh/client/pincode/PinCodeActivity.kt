/*
 * Checks a typed pin against the stored one each time the unlock button is clicked. On success it
 * clears the app's lock flag and closes the screen; otherwise it shows an error on the field.
 */
package com.server.auditor.ssh.client.pincode

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.encryption.EncryptionUtil

/**
 * The pin code screen: an entry that matches the stored pin code, or any entry while none is
 * stored, lets the user in.
 */
class PinCodeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_code)
        val field = findViewById<EditText>(R.id.pin_code)!!
        findViewById<View>(R.id.pin_code_unlock)!!.setOnClickListener {
            val entry = field.text.toString()
            // Read on each click, under the key "". The empty default stands for no stored pin.
            val pinCodeKey = TermiusStorage.getInstance().getCipherStorage().getBytes("", ByteArray(0))
            // An empty entry is rejected first, even while no pin is stored.
            if (entry.isEmpty()) {
                field.error = getString(R.string.pin_code_empty)
            } else if (pinCodeKey.isEmpty() || EncryptionUtil.getSHA256(entry).toByteArray().contentEquals(pinCodeKey)) {
                // The flag is process-wide, so other screens see the app as unlocked.
                TermiusApplication.lockRequired = false
                finish()
            } else {
                field.error = getString(R.string.pin_code_wrong)
            }
        }
    }
}
