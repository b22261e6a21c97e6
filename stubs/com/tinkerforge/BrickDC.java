/* Replacement for the Tinkerforge DC Brick binding (old API): the members this program calls. */
package com.tinkerforge;

public class BrickDC extends Device {

    public BrickDC(String uid) {
        super(uid);
    }

    public void setPWMFrequency(int frequency) {
        send("setPWMFrequency", frequency);
    }

    public void setDriveMode(short mode) {
        send("setDriveMode", mode);
    }

    public void enable() {
        send("enable");
    }

    public void setAcceleration(int acceleration) {
        send("setAcceleration", acceleration);
    }

    public void setVelocity(short velocity) {
        send("setVelocity", velocity);
    }
}
