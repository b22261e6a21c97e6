/* Replacement for the Tinkerforge Ambient Light Bricklet binding (old API): this program only builds it. */
package com.tinkerforge;

public class BrickletAmbientLight extends Device {

    public BrickletAmbientLight(String uid) {
        super(uid);
    }
}
