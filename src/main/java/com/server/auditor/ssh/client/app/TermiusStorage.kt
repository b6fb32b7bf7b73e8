/*
 * Owns the process-wide storage objects. Its one instance, made by init, holds the default
 * preferences, a private encryption preferences file and the Android key store if it loads. Init
 * runs pending migrations before the instance is published. getCipherStorage builds a new
 * encrypted storage over the encryption file on each call.
 */
package com.server.auditor.ssh.client.app

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import com.server.auditor.ssh.client.encryption.migration.KeyHashMigration
import com.server.auditor.ssh.client.encryption.migration.LegacySecretsMigration
import com.server.auditor.ssh.client.encryption.migration.LockSettingsMigration
import com.server.auditor.ssh.client.encryption.storage.CipherStorage
import com.server.auditor.ssh.client.encryption.storage.KeyValueStorageFactory
import java.security.KeyStore

/**
 * The app's repositories: the main one (default preferences) and the encryption one, which the
 * cipher storage keeps its values in. Each migration runs once, in order.
 */
class TermiusStorage private constructor(private val context: Context) {
    private val mainKeyValueRepository = KeyValueRepository(PreferenceManager.getDefaultSharedPreferences(context))
    private val encryptionKeyValueRepository =
        KeyValueRepository(context.getSharedPreferences("encryption_storage", Context.MODE_PRIVATE))
    /**
     * Null when the AndroidKeyStore provider can't be loaded; migrations and storage then get
     * null, and CipherStorage keeps its key in the repository.
     */
    private val keyStore: KeyStore? = try {
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    } catch (e: Exception) {
        null
    }

    private fun runMigrations() {
        val migrations = listOf(KeyHashMigration(), LegacySecretsMigration(), LockSettingsMigration())
        // The stored count of finished migrations is the start index, so only later ones run: a
        // stored 1 runs the second and third and stores 2, then 3. A throwing migration leaves the
        // count as it was, so the next init retries it. Because the count is an index, new
        // migrations must be appended, not inserted.
        for (done in encryptionKeyValueRepository.getInt(MIGRATIONS_RUN, 0) until migrations.size) {
            migrations[done].migrate(keyStore, encryptionKeyValueRepository, mainKeyValueRepository)
            encryptionKeyValueRepository.edit().putInt(MIGRATIONS_RUN, done + 1).apply()
        }
    }

    fun getCipherStorage(): CipherStorage = KeyValueStorageFactory().create(
        keyStore,
        encryptionKeyValueRepository,
        encryptionKeyValueRepository.getInt("encrypted_storage_api_int", Build.VERSION.SDK_INT)
    )

    fun isAndroidLockEnabled(): Boolean = mainKeyValueRepository.getBoolean("android_lock_enabled", false)

    fun isAndroidLockAvailable(): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure

    companion object {
        private const val MIGRATIONS_RUN = "migrations_run"
        private var instance: TermiusStorage? = null

        @JvmStatic
        fun getInstance(): TermiusStorage = instance!!

        fun init(context: Context) {
            instance = TermiusStorage(context.applicationContext).apply { runMigrations() }
        }
    }
}
