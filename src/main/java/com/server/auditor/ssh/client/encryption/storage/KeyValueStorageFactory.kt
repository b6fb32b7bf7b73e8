package com.server.auditor.ssh.client.encryption.storage

import android.os.Build
import com.server.auditor.ssh.client.app.KeyValueRepository
import java.security.KeyStore

class KeyValueStorageFactory {
    /**
     * Records the API level the storage was first built for; the key store holds keys from API level M (23) on.
     */
    fun create(keyStore: KeyStore?, repository: KeyValueRepository, apiLevel: Int): CipherStorage {
        if (!repository.contains("encrypted_storage_api_int")) {
            repository.edit().putInt("encrypted_storage_api_int", apiLevel).apply()
        }
        return CipherStorage(if (apiLevel >= Build.VERSION_CODES.M) keyStore else null, repository)
    }
}
