/* Replacement for the Tinkerforge Humidity Bricklet binding (old API): this program only builds it. */
package com.tinkerforge;

public class BrickletHumidity extends Device {

    public BrickletHumidity(String uid) {
        super(uid);
    }
}
