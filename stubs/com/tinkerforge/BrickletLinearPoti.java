/* Replacement for the Tinkerforge Linear Poti Bricklet binding (old API): this program only builds it. */
package com.tinkerforge;

public class BrickletLinearPoti extends Device {

    public BrickletLinearPoti(String uid) {
        super(uid);
    }
}
