/*
 * Base for string ciphers: subclasses supply string encryption and decryption, and the shared
 * helper reads the legacy layout of IV, ciphertext and MAC, checking the MAC before it decrypts.
 */
package com.server.auditor.ssh.client.encryption

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

abstract class CipherBase(protected val keyStore: KeyStore?) {

    abstract fun encryptString(text: String): String

    abstract fun decryptString(text: String): String

    /**
     * The legacy format: a 16-byte IV, the AES/CBC/PKCS5Padding ciphertext, then the HMAC-SHA256
     * of IV and ciphertext under hmacKey. A wrong MAC throws.
     */
    fun decryptString(data: ByteArray, key: SecretKeySpec, hmacKey: SecretKeySpec): String {
        // The last 32 bytes are the tag: 80 bytes give a MAC over 0..47, ciphertext 16..47 and tag
        // 48..79. Input under 48 bytes throws before any text is returned.
        val macStart = data.size - 32
        val mac = Mac.getInstance("HmacSHA256").apply { init(hmacKey) }.doFinal(data.copyOfRange(0, macStart))
        if (!MessageDigest.isEqual(mac, data.copyOfRange(macStart, data.size))) {
            throw GeneralSecurityException("MAC mismatch")
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(data, 0, 16))
        return cipher.doFinal(data, 16, macStart - 16).toString(Charsets.UTF_8)
    }
}
