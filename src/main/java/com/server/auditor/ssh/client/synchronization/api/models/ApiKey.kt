/*
 * Holds an account's username, key and two Base64-encoded salts as strings.
 */
package com.server.auditor.ssh.client.synchronization.api.models

class ApiKey(val username: String, val key: String, val base64Salt: String, val base64HMacSalt: String)
