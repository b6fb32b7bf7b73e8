package com.server.auditor.ssh.client.pincode;

/**
 * Tracked when the Android lock guards the app.
 */
public final class PinCodeEvent {
    public static final PinCodeEvent INSTANCE = new PinCodeEvent();

    private PinCodeEvent() {
    }
}
