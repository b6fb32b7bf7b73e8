/*
 * Checks the pin-code lock: which stored state makes the app ask for a pin, and how the pin screen
 * answers right, wrong and empty entries. The enter helper types into the pin field, presses
 * unlock and returns the field's error, which the tests compare with string resources. A finishing
 * screen marks a successful unlock, and TermiusApplication.isLockRequired shows the lock state
 * before and after.
 */
package com.server.auditor.ssh.client.pincode

import android.app.KeyguardManager
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.EditText
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.encryption.EncryptionUtil
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PinCodeLockTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun enter(screen: PinCodeActivity, pin: String): CharSequence? {
        val field = screen.findViewById<EditText>(R.id.pin_code)!!
        field.setText(pin)
        screen.findViewById<Button>(R.id.pin_code_unlock)!!.performClick()
        return field.error
    }

    @Test
    fun lockedAppOpensPinCodeScreenThatLetsTheUserIn() {
        // Starting the terminal while locked must launch the pin screen. nextStartedActivity takes
        // that intent so it can be passed to PinCodeActivity below.
        Robolectric.buildActivity(TerminalActivity::class.java).setup()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PinCodeActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(PinCodeActivity::class.java, intent).setup().get()
        // An empty entry gets the empty-pin error and leaves the lock in place.
        assertEquals(app.getString(R.string.pin_code_empty), enter(screen, ""))
        assertTrue(TermiusApplication.isLockRequired())
        enter(screen, "1234")
        assertFalse(TermiusApplication.isLockRequired())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun storedValuesDecideTheLock() {
        val storage = TermiusStorage.getInstance().getCipherStorage()
        storage.putBytes("", "31".toByteArray())
        // With only these bytes stored and no lock preference set yet, the check starts no
        // activity and requires no lock.
        PinCodeLock().requestPinCodeIfLocked(app)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(TermiusApplication.isLockRequired())

        // commit writes the preference at once, so the next check sees the Android lock enabled on
        // a device that the keyguard shadow reports as secure.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("android_lock_enabled", true).commit()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        PinCodeLock().requestPinCodeIfLocked(app)
        // single() also requires that exactly one EventTracker log entry was written.
        assertEquals("PinCodeEvent", ShadowLog.getLogsForTag("EventTracker").single().msg)

        // A stored pin code lets in only the entry that hashes to it.
        storage.putBytes("", EncryptionUtil.getSHA256("1234").toByteArray())
        val screen = Robolectric.buildActivity(PinCodeActivity::class.java).setup().get()
        // A wrong entry shows the wrong-pin error, and the screen stays open.
        assertEquals(app.getString(R.string.pin_code_wrong), enter(screen, "9999"))
        assertFalse(screen.isFinishing)
        enter(screen, "1234")
        assertTrue(screen.isFinishing)
    }
}
