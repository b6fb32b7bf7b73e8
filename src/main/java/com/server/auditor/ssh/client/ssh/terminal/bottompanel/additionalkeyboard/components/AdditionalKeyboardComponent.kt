/*
 * An empty class; AppStartTest expects an instance in ComponentRegistry after start.
 */
package com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.components

class AdditionalKeyboardComponent
