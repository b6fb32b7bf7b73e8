package com.server.auditor.ssh.client.encryption.storage

import com.server.auditor.ssh.client.app.KeyValueRepository
import java.security.KeyStore

class KeyValueStorageFactory {
    /**
     * Records the API level the storage was first built for; the key store holds keys from 23 on.
     */
    fun create(keyStore: KeyStore?, repository: KeyValueRepository, apiLevel: Int): CipherStorage {
        if (!repository.contains("encrypted_storage_api_int")) {
            repository.edit().putInt("encrypted_storage_api_int", apiLevel).apply()
        }
        return CipherStorage(if (apiLevel >= 23) keyStore else null, repository)
    }
}
