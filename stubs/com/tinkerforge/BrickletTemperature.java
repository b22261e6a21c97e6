/* Replacement for the Tinkerforge Temperature Bricklet binding (old API): this program only builds it. */
package com.tinkerforge;

public class BrickletTemperature extends Device {

    public BrickletTemperature(String uid) {
        super(uid);
    }
}
