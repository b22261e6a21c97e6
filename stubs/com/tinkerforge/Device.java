/*
 * Replacement for the device base class of the Tinkerforge Java bindings (old API), written for
 * this project: a device is built from its UID and talks through the IPConnection it was added to.
 */
package com.tinkerforge;

public abstract class Device {

    final String uid;
    IPConnection ipcon;

    Device(String uid) {
        this.uid = uid;
    }

    /** Sends a setter to the daemon without waiting. */
    void send(String function, Object... args) {
        ipcon.send(uid, function, args);
    }

    /** Sends a getter and waits for the daemon's answer. */
    String[] ask(String function, Object... args) throws IPConnection.TimeoutException {
        return ipcon.ask(uid, function, args);
    }

    /** A callback from the daemon for this device; devices without callbacks ignore it. */
    void callback(String function, String[] args) {
    }
}
