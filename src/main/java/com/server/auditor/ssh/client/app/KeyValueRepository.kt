package com.server.auditor.ssh.client.app

import android.content.SharedPreferences

/**
 * A key-value repository over the given preferences.
 */
class KeyValueRepository(preferences: SharedPreferences) : SharedPreferences by preferences
