/*
 * One step that TermiusStorage runs once, given the optional key store and both preference
 * repositories.
 */
package com.server.auditor.ssh.client.encryption.migration

import com.server.auditor.ssh.client.app.KeyValueRepository
import java.security.KeyStore

internal interface Migration {
    fun migrate(keyStore: KeyStore?, encryptionKeyValueRepository: KeyValueRepository, mainKeyValueRepository: KeyValueRepository)
}
