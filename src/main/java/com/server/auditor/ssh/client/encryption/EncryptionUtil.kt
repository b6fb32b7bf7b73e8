package com.server.auditor.ssh.client.encryption

import com.server.auditor.ssh.client.encryption.migration.LegacySecretsMigration
import java.security.MessageDigest

object EncryptionUtil {
    /** Upper-case hex, two characters a byte. */
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }

    fun hexStringToByteArray(hex: String): ByteArray = LegacySecretsMigration.hexToBytes(hex)

    /** The SHA-256 of the text's UTF-8 bytes, as hex. */
    fun getSHA256(text: String): String =
        bytesToHex(MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)))

    /** Hashes a name or marker the way getSHA256 does. */
    fun toHex(text: String): String = getSHA256(text)
}
