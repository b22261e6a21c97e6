/* Replacement for the Tinkerforge Master Brick binding (old API): the members this program calls. */
package com.tinkerforge;

public class BrickMaster extends Device {

    public BrickMaster(String uid) {
        super(uid);
    }

    /** Stack voltage in mV. */
    public int getStackVoltage() throws IPConnection.TimeoutException {
        return Integer.parseInt(ask("getStackVoltage")[0]);
    }

    /** Stack current in mA. */
    public int getStackCurrent() throws IPConnection.TimeoutException {
        return Integer.parseInt(ask("getStackCurrent")[0]);
    }

    public void reset() {
        send("reset");
    }
}
