/*
 * Persists an ApiKey's four string fields as UTF-8 byte entries in a CipherStorage, each under its
 * own fixed entry name, and rebuilds the ApiKey from those same entries. Saving null removes all
 * four entries, so a later load returns null.
 */
package com.server.auditor.ssh.client.encryption.migration

import com.server.auditor.ssh.client.encryption.storage.CipherStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey

internal object ApiKeyStore {
    /**
     * Each field maps to one entry name. loadApiKey must read the same four names with the same
     * mapping, or keys saved earlier will no longer load.
     */
    fun saveApiKey(keyValueStorage: CipherStorage, apiKey: ApiKey?) {
        val encoding = Charsets.UTF_8
        if (apiKey != null) {
            keyValueStorage.putBytes("617F4517C15396FE3F357A60D6F2D2BC02", apiKey.key.toByteArray(encoding))
            keyValueStorage.putBytes("61962ECF020694C360CC958B", apiKey.username.toByteArray(encoding))
            keyValueStorage.putBytes("61BF5508CECAF1E9", apiKey.base64Salt.toByteArray(encoding))
            keyValueStorage.putBytes("614A3BA3F6A420308531CD10C4", apiKey.base64HMacSalt.toByteArray(encoding))
        } else {
            keyValueStorage.remove("617F4517C15396FE3F357A60D6F2D2BC02")
            keyValueStorage.remove("61962ECF020694C360CC958B")
            keyValueStorage.remove("61BF5508CECAF1E9")
            keyValueStorage.remove("614A3BA3F6A420308531CD10C4")
        }
    }

    fun loadApiKey(keyValueStorage: CipherStorage): ApiKey? {
        val authorization = keyValueStorage.getBytes("617F4517C15396FE3F357A60D6F2D2BC02", ByteArray(0)).toString(Charsets.UTF_8)
        val username = keyValueStorage.getBytes("61962ECF020694C360CC958B", ByteArray(0)).toString(Charsets.UTF_8)
        val salt = keyValueStorage.getBytes("61BF5508CECAF1E9", ByteArray(0)).toString(Charsets.UTF_8)
        val hmacSalt = keyValueStorage.getBytes("614A3BA3F6A420308531CD10C4", ByteArray(0)).toString(Charsets.UTF_8)

        // A missing entry reads back as the empty default. So an ApiKey is returned only when all
        // four fields are non-empty. The constructor takes username before the key value.
        return if (authorization.isNotEmpty() && username.isNotEmpty() && salt.isNotEmpty() && hmacSalt.isNotEmpty()) {
            ApiKey(username, authorization, salt, hmacSalt)
        } else {
            null
        }
    }
}
