/*
 * Tests the migrations and the encrypted storage against real preference files under Robolectric.
 * It uses a plain Application, so TermiusApplication's start does not run. The first test seeds
 * legacy entries, runs init and checks each migrated value, the emptied main preferences and that
 * a second init changes nothing. The other tests cover the API key round trip and edge cases of
 * single migrations.
 */
package com.server.auditor.ssh.client.encryption.migration

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import android.util.Base64
import com.server.auditor.ssh.client.app.KeyValueRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.encryption.EncryptionUtil
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecretStorageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val main = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * The same two files TermiusStorage opens, so the seeded entries reach its migrations.
     */
    private val encryption = context.getSharedPreferences("encryption_storage", Context.MODE_PRIVATE)
    /**
     * 64 hex characters: a 32-byte key that legacyEncrypt uses for both AES and HMAC.
     */
    private val localKey = "000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F"

    /**
     * Converts hex to bytes and reads them as UTF-8, giving the entry name the legacy settings
     * use.
     */
    private fun legacyName(hex: String) = EncryptionUtil.hexStringToByteArray(hex).toString(Charsets.UTF_8)

    private fun hashedName(key: String) = EncryptionUtil.toHex(EncryptionUtil.bytesToHex(key.toByteArray()))

    /**
     * The default "missing" tells an absent entry apart from an empty value.
     */
    private fun read(key: String) =
        TermiusStorage.getInstance().getCipherStorage().getBytes(key, "missing".toByteArray()).toString(Charsets.UTF_8)

    /**
     * Builds the layout that CipherBase.decryptString reads, with one key for AES and HMAC. "AKIA"
     * pads to one block, so the result is 16 + 16 + 32 = 64 bytes before Base64.
     */
    private fun legacyEncrypt(text: String): String {
        val key = SecretKeySpec(EncryptionUtil.hexStringToByteArray(localKey), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // A fixed IV of bytes 0 to 15 keeps the output repeatable.
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(ByteArray(16) { it.toByte() }))
        val body = cipher.iv + cipher.doFinal(text.toByteArray())
        return Base64.encodeToString(body + Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(body), Base64.DEFAULT)
    }

    private fun migrate(migration: Migration) {
        // Passes a null key store, as TermiusStorage does when AndroidKeyStore is missing; the
        // migration counter is not consulted.
        migration.migrate(null, KeyValueRepository(encryption), KeyValueRepository(main))
    }

    @Test
    fun startMigratesLegacyEntriesOnce() {
        // commit writes before returning, so init sees every seeded entry.
        encryption.edit().putString("legacy_entry", "kept").commit()
        main.edit()
            .putString("local_secret_key", localKey)
            .putString("SA_KEY", "token")
            .putString("pin_screen_lock_code", "1234")
            .putString("key_access_s3", legacyEncrypt("AKIA"))
            .putLong(legacyName("6170705F756E6C6F636B5F74696D65"), 42L)
            .putString(legacyName("70696E5F636F64655F74696D65"), "10")
            .putBoolean(legacyName("6170705F6C6F636B6564"), true)
            .commit()

        // First init: the counter is absent, so all three migrations run in order.
        TermiusStorage.init(context)

        val storage = TermiusStorage.getInstance().getCipherStorage()
        // The local key is kept as its raw bytes, not as hex text.
        assertArrayEquals(EncryptionUtil.hexStringToByteArray(localKey), storage.getBytes("local_secret_key", ByteArray(0)))
        assertEquals("token", read("api_authorization"))
        assertEquals("1234", read("pin_screen_lock_code"))
        assertEquals("AKIA", read("aws_access_key"))
        assertEquals("42", read("6170705F756E6C6F636B5F74696D65"))
        assertEquals("10", read("70696E5F636F64655F74696D65"))
        // The stored Boolean reads back as its name's hex followed by the value's text.
        assertEquals("6170705F6C6F636B6564true", read("6170705F6C6F636B6564"))
        assertEquals(EncryptionUtil.toHex("disabled_pin_code"), read("70696E5F73637265656E5F696E74656E745F636F6465"))
        assertEquals("kept", encryption.getString(hashedName("legacy_entry"), null))
        // After migration the main preferences hold nothing.
        assertTrue(main.all.isEmpty())

        // getAll returns a copy, so this is a snapshot; the second init finds the counter at three
        // and runs nothing.
        val migrated = encryption.all
        TermiusStorage.init(context)
        assertEquals(migrated, encryption.all)
    }

    @Test
    fun apiKeyIsSavedLoadedAndCleared() {
        TermiusStorage.init(context)
        val storage = TermiusStorage.getInstance().getCipherStorage()

        // Saving and then loading must return all four fields unchanged.
        ApiKeyStore.saveApiKey(storage, ApiKey("user", "token", "salt", "hmac-salt"))
        val loaded = ApiKeyStore.loadApiKey(storage)!!
        assertEquals(listOf("user", "token", "salt", "hmac-salt"), listOf(loaded.username, loaded.key, loaded.base64Salt, loaded.base64HMacSalt))

        // Saving null clears the key, so loading gives null.
        ApiKeyStore.saveApiKey(storage, null)
        assertNull(ApiKeyStore.loadApiKey(storage))
    }

    @Test
    fun rulesOfTheMigrationsAndTheApiKey() {
        TermiusStorage.init(context)
        // The key is saved with an empty salt, yet loading reports no key.
        ApiKeyStore.saveApiKey(TermiusStorage.getInstance().getCipherStorage(), ApiKey("user", "token", "", "hmac-salt"))
        assertNull(ApiKeyStore.loadApiKey(TermiusStorage.getInstance().getCipherStorage()))

        // An S3 value that fails to decrypt is stored as "" and its source removed.
        main.edit().putString("local_secret_key", localKey).putString("key_secret_s3", "not encrypted").commit()
        // Run directly, bypassing the counter that would skip it after init.
        migrate(LegacySecretsMigration())
        assertEquals("", read("aws_secret_key"))
        assertFalse(main.contains("key_secret_s3"))

        // A code time of "21" disables both lock methods and touch, and stores "5".
        main.edit().putString(legacyName("70696E5F636F64655F74696D65"), "21").commit()
        migrate(LockSettingsMigration())
        assertEquals("5", read("70696E5F636F64655F74696D65"))
        assertEquals(EncryptionUtil.toHex("disabled_pin_code"), read("70696E5F73637265656E5F696E74656E745F636F6465"))
        assertEquals(EncryptionUtil.toHex("disabled_lock_pattern"), read("70696E5F73637265656E5F6C6F636B5F636F6465"))
        assertEquals("7573655F746F7563685F6964false", read("7573655F746F7563685F6964"))

        // KeyHashMigration re-keys String entries only.
        encryption.edit().clear().putString("name", "text").putInt("count", 3).commit()
        migrate(KeyHashMigration())
        assertEquals(mapOf(hashedName("name") to "text", "count" to 3), encryption.all)
    }
}
