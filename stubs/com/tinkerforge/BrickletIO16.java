/* Replacement for the Tinkerforge IO-16 Bricklet binding (old API): this program only builds it. */
package com.tinkerforge;

public class BrickletIO16 extends Device {

    public BrickletIO16(String uid) {
        super(uid);
    }
}
