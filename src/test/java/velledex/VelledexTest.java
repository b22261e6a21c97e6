/*
 * Calls Velledex and Elements directly rather than through buttons: AddToLog and save write to the
 * log area, and an Elements object on its own IPConnection to the robot daemon registers bricks by
 * UID.
 */
package velledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tinkerforge.BrickDC;
import com.tinkerforge.IPConnection;

import java.util.Arrays;

import org.junit.Test;

/** The action log, save, and the device register. */
public class VelledexTest extends ProgramFixture {

    @Test
    public void addToLogAppendsTheText() throws Exception {
        onEdt(() -> {
            Velledex.AddToLog("one\n");
            Velledex.AddToLog("two");
        });
        assertTrue(MainWindow.TextLog.getText().endsWith("one\ntwo"));
    }

    @Test
    public void saveLogsTheValuesUnlessBothDirectionsAreEqual() throws Exception {
        // Both flags true returns false and logs nothing; the log starts empty because each test
        // builds a new window.
        assertFalse(Velledex.save("D0", "D1", "I0", "L0", "M0", true, true));
        assertEquals("", MainWindow.TextLog.getText());

        // Differing flags return true and log the five UIDs on one labelled line each.
        assertTrue(Velledex.save("D0", "D1", "I0", "L0", "M0", true, false));
        assertTrue(MainWindow.TextLog.getText().contains("FOR MOTOR 1: D0\nFOR MOTOR 2: D1\nFOR IO16: I0\nFOR LCD: L0\nFOR MASTER: M0\n"));
    }

    @Test
    public void eachAddedBrickStandsAtTheIndexOfItsUid() throws Exception {
        IPConnection connection = new IPConnection("localhost", robot.getPort());
        Elements elements = new Elements();
        elements.init(connection);
        elements.addMaster("M0");
        BrickDC first = elements.addDC("D0");
        BrickDC second = elements.addDC("D1");
        elements.addLCD20x4("L0");
        assertEquals(Arrays.asList("D0", "D1"), elements.getConnectedDCsUids());
        // The brick and UID lists are kept parallel, so a UID's index finds its brick.
        assertSame(second, elements.getConnectedDCs().get(elements.getConnectedDCsUids().indexOf("D1")));
        assertSame(first, elements.getConnectedDCs().get(0));
        assertEquals(Arrays.asList("L0"), elements.getConnectedLcdsUids());

        // a UID the stack does not hold times out and leaves both lists as they were
        try {
            // The daemon sends no answer for an unknown UID, so the call waits until the
            // IPConnection times out.
            elements.addDC("D9");
            fail("no timeout");
        } catch (IPConnection.TimeoutException expected) {
        }
        assertEquals(2, elements.getConnectedDCs().size());
        assertEquals(2, elements.getConnectedDCsUids().size());
        // destroy closes this test's own connection, which the fixture does not close because it
        // only disconnects the window's connections.
        connection.destroy();
    }
}
