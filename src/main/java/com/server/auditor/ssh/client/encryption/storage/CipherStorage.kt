/*
 * Stores byte values encrypted under hashed entry names in one repository. The AES key is resolved
 * once per instance, on first use, from the key store alias or from a Base64 copy in the
 * repository, and is created if absent. putBytes and getBytes share that key and the IV-first
 * layout.
 */
package com.server.auditor.ssh.client.encryption.storage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.server.auditor.ssh.client.app.KeyValueRepository
import com.server.auditor.ssh.client.encryption.EncryptionUtil
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps each value AES/GCM-encrypted, as Base64 text of IV and ciphertext, in the repository
 * under the hashed name that KeyHashMigration gives a legacy entry. The AES key lives in the
 * key store when there is one, else in the repository.
 */
class CipherStorage(private val keyStore: KeyStore?, private val repository: KeyValueRepository) {

    /**
     * Lazy, so remove never touches the key; when a key store is present, the repository copy is
     * never read.
     */
    private val secretKey: SecretKey by lazy { keyStore?.let(::keyStoreKey) ?: repositoryKey() }

    fun putBytes(key: String, bytes: ByteArray) {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey) }
        // The IV comes from the cipher and is stored first. GCM appends a 16-byte tag, so a 5-byte
        // value becomes 12 + 5 + 16 = 33 bytes, or 44 Base64 characters.
        val data = cipher.iv + cipher.doFinal(bytes)
        repository.edit().putString(name(key), Base64.encodeToString(data, Base64.NO_WRAP)).apply()
    }

    fun getBytes(key: String, default: ByteArray): ByteArray {
        // A missing entry returns the default without touching the key; a changed or wrongly keyed
        // value throws from doFinal.
        val data = Base64.decode(repository.getString(name(key), null) ?: return default, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, data, 0, IV_SIZE))
        return cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
    }

    fun remove(key: String) {
        repository.edit().remove(name(key)).apply()
    }

    /**
     * Turns the UTF-8 bytes into upper-case hex, then takes that text's SHA-256 hex, so every name
     * is 64 hex characters and cannot equal KEY_ALIAS.
     */
    private fun name(key: String) = EncryptionUtil.toHex(EncryptionUtil.bytesToHex(key.toByteArray(Charsets.UTF_8)))

    private fun keyStoreKey(keyStore: KeyStore): SecretKey {
        (keyStore.getKey(KEY_ALIAS, null) as SecretKey?)?.let { return it }
        val spec = KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStore.provider).apply { init(spec) }.generateKey()
    }

    private fun repositoryKey(): SecretKey {
        repository.getString(KEY_ALIAS, null)?.let { return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES") }
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        repository.edit().putString(KEY_ALIAS, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
        return key
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * Must match the length of cipher.iv, which putBytes writes first.
         */
        const val IV_SIZE = 12
        const val KEY_ALIAS = "cipher_storage_key"
    }
}
