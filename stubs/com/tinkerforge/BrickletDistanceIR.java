/* Replacement for the Tinkerforge Distance IR Bricklet binding (old API): this program only builds it. */
package com.tinkerforge;

public class BrickletDistanceIR extends Device {

    public BrickletDistanceIR(String uid) {
        super(uid);
    }
}
