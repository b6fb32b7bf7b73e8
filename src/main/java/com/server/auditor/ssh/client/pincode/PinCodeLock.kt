/*
 * Decides whether to show the PIN-code screen, and keeps the timestamp that the lock timeout
 * counts from. requestPinCodeIfLocked reads the lock keys, timeout, last timestamp and a flag from
 * the shared cipher storage. It then runs either a PinCodeScreenLauncher or a PinCodeSkipAction
 * built over that same storage. The other two methods save the current time when the flag reads
 * false, so later checks measure the timeout from then.
 */
package com.server.auditor.ssh.client.pincode

import android.content.Context
import android.text.format.DateUtils
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.encryption.EncryptionUtil
import com.server.auditor.ssh.client.utils.EventTracker

class PinCodeLock {
    fun requestPinCodeIfLocked(context: Context) {
        val cipherStorage = TermiusStorage.getInstance().getCipherStorage()
        val showPinCodeScreen = PinCodeScreenLauncher(cipherStorage, context)
        val showPinCodeScreenForNotLockedUser = PinCodeSkipAction(cipherStorage)
        val timeNow = System.currentTimeMillis()
        // Absent keys default to an empty array, so an unset key never equals a turned-off hash.
        val pinCodeKey = cipherStorage.getBytes("", ByteArray(0))
        val patternKey = cipherStorage.getBytes("", ByteArray(0))
        // A lock counts as turned off only when its stored key equals the SHA-256 text of its
        // marker string, as bytes.
        val pinCodeTurnedOff = EncryptionUtil.getSHA256("disabled_pin_code").toByteArray()
        val lockPatternTurnedOff = EncryptionUtil.getSHA256("disabled_lock_pattern").toByteArray()
        val isPinCodeTurnedOff = (pinCodeKey.contentEquals(pinCodeTurnedOff) && !pinCodeKey.contentEquals(ByteArray(0)))
        val isLockPatternTurnedOff = (patternKey.contentEquals(lockPatternTurnedOff) && !patternKey.contentEquals(ByteArray(0)))
        val lockTimeToCalculate: String = String(cipherStorage.getBytes("", "0".toByteArray()))
        // The flag defaults to true; toBoolean yields true only for "true" (any case), so any
        // other stored text reads as false.
        val recentAppItself: Boolean = cipherStorage.getBytes("", true.toString().toByteArray()).toString(Charsets.UTF_8).toBoolean()

        // Deadline is the saved time plus the timeout in minutes, e.g. saved 1000 and timeout "5"
        // give 1000 + 5 × 60000 = 301000; an unparsable time counts as 0.
        val timeBefore = cipherStorage.getBytes("", 0L.toString().toByteArray())
        // the lock time is stored in minutes
        val time = (timeBefore.toString(Charsets.UTF_8).toLongOrNull() ?: 0L) + lockTimeToCalculate.toInt() * DateUtils.MINUTE_IN_MILLIS

        // Only records an event; it does not change which branch runs below.
        val androidLockAvailable = TermiusStorage.getInstance().isAndroidLockEnabled() && TermiusStorage.getInstance().isAndroidLockAvailable()
        if (androidLockAvailable) {
            EventTracker.track(PinCodeEvent.INSTANCE)
        }

        // Branches are checked in order, and the lock screen shows only if none of the three skip
        // cases holds.
        if (!recentAppItself && !TermiusApplication.isLockRequired() && timeNow < time) {
            showPinCodeScreenForNotLockedUser()
        } else if (isPinCodeTurnedOff && isLockPatternTurnedOff) {
            showPinCodeScreenForNotLockedUser()
        } else if (lockTimeToCalculate == "31") {
            showPinCodeScreenForNotLockedUser()
        } else {
            showPinCodeScreen()
        }
    }

    fun refreshLockTimestamp(context: Context) {
        val cipherStorage = TermiusStorage.getInstance().getCipherStorage()
        val recentAppItself: Boolean = cipherStorage.getBytes("", true.toString().toByteArray()).toString(Charsets.UTF_8).toBoolean()
        // When the flag is true nothing is saved and the full lock check runs instead.
        if (!recentAppItself) {
            cipherStorage.putBytes("", System.currentTimeMillis().toString().toByteArray())
        } else {
            requestPinCodeIfLocked(context)
        }
    }

    fun initLockTimestamp(context: Context) {
        val cipherStorage = TermiusStorage.getInstance().getCipherStorage()
        val pinCodeKey = cipherStorage.getBytes("", ByteArray(0))
        val pinCodeTurnedOff = EncryptionUtil.getSHA256("disabled_pin_code").toByteArray()
        // Returns without saving only when both keys match their turned-off hashes; the pattern
        // key is read only after the PIN key matches.
        if (pinCodeKey.contentEquals(pinCodeTurnedOff)) {
            val patternKey = cipherStorage.getBytes("", ByteArray(0))
            val lockPatternTurnedOff = EncryptionUtil.getSHA256("disabled_lock_pattern").toByteArray()
            if (patternKey.contentEquals(lockPatternTurnedOff)) {
                return
            }
        }
        val recentAppItself: Boolean = cipherStorage.getBytes("", true.toString().toByteArray()).toString(Charsets.UTF_8).toBoolean()
        if (!recentAppItself) {
            cipherStorage.putBytes("", System.currentTimeMillis().toString().toByteArray())
        }
    }
}
