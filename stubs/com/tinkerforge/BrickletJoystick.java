/* Replacement for the Tinkerforge Joystick Bricklet binding (old API): the members this program calls. */
package com.tinkerforge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends settings as text lines, where the Tinkerforge binding sends binary packets, and handles
 * only positionReached callbacks, parsing their values from strings.
 */
public class BrickletJoystick extends Device {

    public interface PositionReachedListener {
        void positionReached(short x, short y);
    }

    private final List<PositionReachedListener> listeners = new CopyOnWriteArrayList<PositionReachedListener>();

    public BrickletJoystick(String uid) {
        super(uid);
    }

    public void setDebouncePeriod(long debounce) {
        send("setDebouncePeriod", debounce);
    }

    public void setPositionCallbackThreshold(char option, short minX, short maxX, short minY, short maxY) {
        send("setPositionCallbackThreshold", option, minX, maxX, minY, maxY);
    }

    public void addListener(PositionReachedListener listener) {
        listeners.add(listener);
    }

    @Override
    void callback(String function, String[] args) {
        if (function.equals("positionReached")) {
            for (PositionReachedListener listener : listeners) {
                listener.positionReached(Short.parseShort(args[0]), Short.parseShort(args[1]));
            }
        }
    }
}
