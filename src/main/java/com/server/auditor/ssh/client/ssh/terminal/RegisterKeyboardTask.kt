/*
 * Registers a new AdditionalKeyboardComponent with the shared ComponentRegistry each time it is
 * run.
 */
package com.server.auditor.ssh.client.ssh.terminal

import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.components.AdditionalKeyboardComponent
import com.server.auditor.ssh.client.utils.ComponentRegistry

object RegisterKeyboardTask : Runnable {
    override fun run() {
        ComponentRegistry.getInstance().register(AdditionalKeyboardComponent())
    }
}
