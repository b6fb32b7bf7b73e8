/*
 * Moves lock-screen settings from the main repository into a CipherStorage over the encryption
 * repository. The storage uses the SDK level stored there, or the current one if none is stored.
 * It first ensures both code entries hold a value, writing a disabled marker into whichever is
 * empty, then copies unlock time, code time, locked flag and touch flag as UTF-8 text. A code time
 * of "21" resets both codes and touch to disabled. Finally the old plain entries are removed in
 * one editor apply.
 */
package com.server.auditor.ssh.client.encryption.migration

import android.os.Build
import com.server.auditor.ssh.client.app.KeyValueRepository
import com.server.auditor.ssh.client.encryption.EncryptionUtil
import com.server.auditor.ssh.client.encryption.storage.KeyValueStorageFactory
import java.security.KeyStore

internal class LockSettingsMigration : Migration {
    override fun migrate(
        keyStore: KeyStore?,
        encryptionKeyValueRepository: KeyValueRepository,
        mainKeyValueRepository: KeyValueRepository
    ) {
        // Markers written in place of a code that is not set, produced by EncryptionUtil.toHex.
        val disableTypePin = EncryptionUtil.toHex("disabled_pin_code")
        val disableTypeLock = EncryptionUtil.toHex("disabled_lock_pattern")
        val cipherStorage = KeyValueStorageFactory().create(
            keyStore,
            encryptionKeyValueRepository,
            encryptionKeyValueRepository.getInt("encrypted_storage_api_int", Build.VERSION.SDK_INT)
        )
        with(mainKeyValueRepository) {
            // An absent entry returns the empty default, so empty bytes mean no code is set.
            val pinCodeBytes = cipherStorage.getBytes("70696E5F73637265656E5F696E74656E745F636F6465", "".toByteArray(Charsets.UTF_8))
            val lockCodeBytes = cipherStorage.getBytes("70696E5F73637265656E5F6C6F636B5F636F6465","".toByteArray(Charsets.UTF_8))
            // Mark whichever lock method is not set as disabled
            if (!pinCodeBytes.contentEquals("".toByteArray(Charsets.UTF_8)) && lockCodeBytes.contentEquals("".toByteArray(Charsets.UTF_8))) {
                cipherStorage.putBytes("70696E5F73637265656E5F6C6F636B5F636F6465", disableTypeLock.toByteArray(Charsets.UTF_8))
            } else if (!lockCodeBytes.contentEquals("".toByteArray(Charsets.UTF_8))) {
                // Also taken when both codes are set, in which case the pin entry is replaced by
                // the disabled marker.
                cipherStorage.putBytes("70696E5F73637265656E5F696E74656E745F636F6465", disableTypePin.toByteArray(Charsets.UTF_8))
            } else {
                // Neither code is set, so both entries receive their disabled markers.
                cipherStorage.putBytes("70696E5F73637265656E5F696E74656E745F636F6465", disableTypePin.toByteArray(Charsets.UTF_8))
                cipherStorage.putBytes("70696E5F73637265656E5F6C6F636B5F636F6465", disableTypeLock.toByteArray(Charsets.UTF_8)
                )
            }
            val unlockTime = getLong(EncryptionUtil.hexStringToByteArray("6170705F756E6C6F636B5F74696D65").toString(Charsets.UTF_8), 0L)
            // A null from the repository also falls back to "5".
            var codeTime = getString(EncryptionUtil.hexStringToByteArray("70696E5F636F64655F74696D65").toString(Charsets.UTF_8), "5") ?: "5"
            val isLocked = getBoolean(EncryptionUtil.hexStringToByteArray("6170705F6C6F636B6564").toString(Charsets.UTF_8), false)
            val useTouch = getBoolean(EncryptionUtil.hexStringToByteArray("7573655F746F7563685F6964").toString(Charsets.UTF_8), false)

            cipherStorage.putBytes(
                "6170705F756E6C6F636B5F74696D65", unlockTime.toString().toByteArray(
                    Charsets.UTF_8)
            )
            // Booleans are stored as the entry name followed by "true" or "false", so readers must
            // compare against that combined text, e.g. the name plus "false".
            cipherStorage.putBytes(
                "6170705F6C6F636B6564",
                "6170705F6C6F636B6564".plus(isLocked).toByteArray(Charsets.UTF_8)
            )
            cipherStorage.putBytes(
                "7573655F746F7563685F6964",
                "7573655F746F7563685F6964".plus(useTouch).toByteArray(Charsets.UTF_8)
            )

            // Code time "21" disables both codes and touch, and is replaced by "5" before being
            // stored.
            if (codeTime == "21") {
                cipherStorage.putBytes("70696E5F73637265656E5F696E74656E745F636F6465", disableTypePin.toByteArray(Charsets.UTF_8))
                cipherStorage.putBytes("70696E5F73637265656E5F6C6F636B5F636F6465", disableTypeLock.toByteArray(Charsets.UTF_8))
                cipherStorage.putBytes("7573655F746F7563685F6964",
                    "7573655F746F7563685F6964".plus(false).toByteArray(Charsets.UTF_8)
                )
                codeTime = "5"
            }

            // Written after the check, so a "21" is stored as "5".
            cipherStorage.putBytes("70696E5F636F64655F74696D65", codeTime.toByteArray(Charsets.UTF_8))
            // Removes the copied legacy entries along with two further ones that this migration
            // does not copy.
            with(edit()) {
                remove(EncryptionUtil.hexStringToByteArray("6170705F756E6C6F636B5F74696D65").toString(Charsets.UTF_8))
                remove(EncryptionUtil.hexStringToByteArray("70696E5F636F64655F74696D65").toString(Charsets.UTF_8))
                remove(EncryptionUtil.hexStringToByteArray("7573655F746F7563685F6964").toString(Charsets.UTF_8))
                remove(EncryptionUtil.hexStringToByteArray("7573655F70696E5F636F6465").toString(Charsets.UTF_8))
                remove(EncryptionUtil.hexStringToByteArray("7573655F6C6F636B5F7061747465726E").toString(Charsets.UTF_8))
                remove(EncryptionUtil.hexStringToByteArray("6170705F6C6F636B6564").toString(Charsets.UTF_8))
                apply()
            }
        }
    }
}
