/*
 * Moves secrets held as plain entries in the main repository into a CipherStorage built over the
 * encryption repository. Hex-encoded secret keys are decoded to raw bytes, while account, pin and
 * push-token strings are stored as UTF-8. The three S3 values are first decrypted with an AES key
 * taken from the legacy local key. Each non-empty value is written to cipher storage and its old
 * entry is queued for removal on one editor, which apply() commits at the end.
 */
package com.server.auditor.ssh.client.encryption.migration

import android.os.Build
import android.util.Base64
import com.server.auditor.ssh.client.app.KeyValueRepository
import com.server.auditor.ssh.client.encryption.CipherBase
import com.server.auditor.ssh.client.encryption.storage.KeyValueStorageFactory
import java.security.KeyStore
import javax.crypto.spec.SecretKeySpec

internal class LegacySecretsMigration : Migration {
    override fun migrate(
        keyStore: KeyStore?,
        encryptionKeyValueRepository: KeyValueRepository,
        mainKeyValueRepository: KeyValueRepository
    ) {
        // The storage is created with the current device SDK level, whereas LockSettingsMigration
        // first reads a level stored in the encryption repository.
        val cipherStorage = KeyValueStorageFactory().create(
            keyStore,
            encryptionKeyValueRepository,
            Build.VERSION.SDK_INT
        )

        with(mainKeyValueRepository) {
            // Read up front because keyLocal is reused further down as the AES key for the S3
            // values.
            val keyLocal = getString("local_secret_key", "")
            val keyRemote = getString("remote_secret_key", "")
            val keyHMac = getString("remote_hmac_secret_key", "")

            with(edit()) {
                // Empty or absent values are skipped and keep their old entry; every key below
                // follows the same pattern.
                if (!keyLocal.isNullOrEmpty()) {
                    cipherStorage.putBytes("local_secret_key", HexDecoder.hexToBytes(keyLocal))
                    remove("local_secret_key")
                }
                if (!keyRemote.isNullOrEmpty()) {
                    cipherStorage.putBytes("remote_secret_key", HexDecoder.hexToBytes(keyRemote))
                    remove("remote_secret_key")
                }
                if (!keyHMac.isNullOrEmpty()) {
                    cipherStorage.putBytes("remote_hmac_secret_key", HexDecoder.hexToBytes(keyHMac))
                    remove("remote_hmac_secret_key")
                }

                val accessKey = getString("SA_KEY", "")
                if (!accessKey.isNullOrEmpty()) {
                    cipherStorage.putBytes("api_authorization", accessKey.toByteArray(Charsets.UTF_8))
                    remove("SA_KEY")
                }
                val username = getString("SA_USERNAME", "")
                if (!username.isNullOrEmpty()) {
                    cipherStorage.putBytes("api_username", username.toByteArray(Charsets.UTF_8))
                    remove("SA_USERNAME")
                }
                val salt = getString("SA_SALT", "")
                if (!salt.isNullOrEmpty()) {
                    cipherStorage.putBytes("api_salt", salt.toByteArray(Charsets.UTF_8))
                    remove("SA_SALT")
                }
                val hmacSalt = getString("SA_HMAC_SALT", "")
                if (!hmacSalt.isNullOrEmpty()) {
                    cipherStorage.putBytes("api_hmac_salt", hmacSalt.toByteArray(Charsets.UTF_8))
                    remove("SA_HMAC_SALT")
                }
                val pinIntent = getString("pin_screen_intent_code", "")
                if (!pinIntent.isNullOrEmpty()) {
                    cipherStorage.putBytes("pin_screen_intent_code", pinIntent.toByteArray(Charsets.UTF_8))
                    remove("pin_screen_intent_code")
                }
                val pinLock = getString("pin_screen_lock_code", "")
                if (!pinLock.isNullOrEmpty()) {
                    cipherStorage.putBytes("pin_screen_lock_code", pinLock.toByteArray(Charsets.UTF_8))
                    remove("pin_screen_lock_code")
                }

                //decrypt S3 stuff
                if (!keyLocal.isNullOrEmpty()) {
                    // The hex key becomes raw key bytes, e.g. a 32-character hex string yields 16
                    // bytes for the AES key.
                    val cipher = LegacyCipher(HexDecoder.hexToBytes(keyLocal))
                    var value = getString("key_access_s3", "")
                    if (!value.isNullOrEmpty()) {
                        cipherStorage.putBytes("aws_access_key", cipher.decryptString(value).toByteArray(Charsets.UTF_8))
                        remove("key_access_s3")
                    }
                    value = getString("key_secret_s3", "")
                    if (!value.isNullOrEmpty()) {
                        cipherStorage.putBytes("aws_secret_key", cipher.decryptString(value).toByteArray(Charsets.UTF_8))
                        remove("key_secret_s3")
                    }
                    value = getString("key_aws_bucket_name", "")
                    if (!value.isNullOrEmpty()) {
                        cipherStorage.putBytes("aws_s3_bucket_name", cipher.decryptString(value).toByteArray(Charsets.UTF_8))
                        remove("key_aws_bucket_name")
                    }
                }


                val token = getString("fcm_push_token", "")
                if (!token.isNullOrEmpty()) {
                    cipherStorage.putBytes("fcm_push_token", token.toByteArray(Charsets.UTF_8))
                    remove("fcm_push_token")
                }

                // Commits all queued removals at once; the cipher storage writes above happen
                // before this, so if an earlier step throws, the old entries remain.
                apply()
            }
        }
    }

    companion object HexDecoder {
        /**
         * Turns each pair of characters into one byte, high nibble first: "1f" gives (1 shl 4) +
         * 15 = 31. The input needs an even length, otherwise the last step reads hex[i + 1] past
         * the end and throws.
         */
        fun hexToBytes(hex: String): ByteArray {
            val result = ByteArray(hex.length / 2)

            var i = 0
            while (i < hex.length) {
                result[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
                i += 2
            }
            return result
        }
    }


    /**
     * Decrypt-only cipher for the legacy S3 values; encrypting throws, and the raw key bytes are
     * used directly as an AES key.
     */
    private class LegacyCipher(private val key: ByteArray) : CipherBase(null) {

        override fun encryptString(text: String): String {
            throw IllegalStateException("Local encryption is not available.")
        }

        override fun decryptString(text: String): String {
            // Any exception during key setup, Base64 decoding or decryption becomes an empty
            // string instead of propagating.
            return try {
                val secretKeySpec = SecretKeySpec(key, "AES")
                // The same key spec is passed for both key arguments of the inherited
                // decryptString, applied to the Base64-decoded text.
                decryptString(Base64.decode(text, Base64.DEFAULT), secretKeySpec, secretKeySpec)
            } catch (e: Exception) {
                ""
            }
        }

    }
}
