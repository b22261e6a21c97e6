/* Replacement for the Tinkerforge LCD 20x4 Bricklet binding (old API): the members this program calls. */
package com.tinkerforge;

public class BrickletLCD20x4 extends Device {

    public class Config {
        public boolean cursor;
        public boolean blinking;
    }

    public BrickletLCD20x4(String uid) {
        super(uid);
    }

    public void backlightOn() {
        send("backlightOn");
    }

    public void backlightOff() {
        send("backlightOff");
    }

    public void setConfig(boolean cursor, boolean blinking) {
        send("setConfig", cursor, blinking);
    }

    public Config getConfig() throws IPConnection.TimeoutException {
        String[] values = ask("getConfig");
        Config config = new Config();
        config.cursor = Boolean.parseBoolean(values[0]);
        config.blinking = Boolean.parseBoolean(values[1]);
        return config;
    }

    /** The text goes last on the line, so it may hold spaces. */
    public void writeLine(short line, short position, String text) {
        // Text of any length is sent; Tinkerforge's binding keeps only 20 characters.
        send("writeLine", line, position, text);
    }

    public void clearDisplay() {
        send("clearDisplay");
    }
}
