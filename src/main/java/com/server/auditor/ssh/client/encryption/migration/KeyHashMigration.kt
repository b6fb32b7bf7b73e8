/*
 * Renames every String entry in the encryption repository by passing its UTF-8 key bytes through
 * EncryptionUtil.bytesToHex and then EncryptionUtil.toHex, keeping the value; non-String entries
 * are left untouched.
 */
package com.server.auditor.ssh.client.encryption.migration

import com.server.auditor.ssh.client.app.KeyValueRepository
import com.server.auditor.ssh.client.encryption.EncryptionUtil
import java.security.KeyStore

internal class KeyHashMigration : Migration {
    override fun migrate(keyStore: KeyStore?, encryptionKeyValueRepository: KeyValueRepository, mainKeyValueRepository: KeyValueRepository) {
        val editor = encryptionKeyValueRepository.edit()
        // Writes and removals are queued on one editor and committed together by apply() after the
        // loop.
        encryptionKeyValueRepository.all.forEach {
            if (it.value is String) {
                val hash = EncryptionUtil.bytesToHex(it.key.toByteArray(Charsets.UTF_8))
                editor.putString(EncryptionUtil.toHex(hash), it.value as String)
                editor.remove(it.key)
            }
        }
        editor.apply()
    }
}
