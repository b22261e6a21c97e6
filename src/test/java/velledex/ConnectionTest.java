/*
 * Drives the main window through both FastConnect panels against the two daemons the fixture
 * starts, and checks what each connection fills in: the element table, the log, the per-type UID
 * registers, the motor and joystick combos and the Connect/Disconnect button. Actions run on the
 * event thread through onEdt, and effects that arrive over a socket are awaited with waitFor.
 * Further tests cover disconnecting, a brick being removed from its stack, Master reset, the
 * Details frame and closing the window.
 */
package velledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.Test;

/** Start, connect, disconnect, a brick leaving, reset, details, close. */
public class ConnectionTest extends ProgramFixture {

    @Test
    public void startShowsTheWindowWithItsTabsAndFrames() {
        assertTrue(Velledex.window.isVisible());
        assertEquals("Robotooor", Velledex.window.getTitle());
        List<String> tabs = new ArrayList<String>();
        for (int i = 0; i < MainWindow.jTabbedPane1.getTabCount(); i++) {
            tabs.add(MainWindow.jTabbedPane1.getTitleAt(i));
        }
        assertEquals(Arrays.asList("Setup", "Engine", "LCD", "IO16"), tabs);
        assertEquals("Actionlog", MainWindow.jInternalFrame2.getTitle());
        assertEquals("FastConnect", MainWindow.jInternalFrame1.getTitle());
        assertEquals("FastConnect_2", MainWindow.jInternalFrame3.getTitle());
    }

    @Test
    public void connectListsRegistersAndEnablesEachBrick() throws Exception {
        // connect(0) returns only once I0, the last brick of the robot stack, is logged, so every
        // row, register and combo checked below is already filled.
        connect(0);
        // The cells are UID, name and stackID, taken from the first line of the robot stack: M0,
        // 1, Master Brick 2.0.
        assertEquals(Arrays.asList("M0", "Master Brick 2.0", "1"), row(MainWindow.ElementTable, 0));
        // Five rows, one per brick of the robot stack; the remote stack gives four on the second
        // table.
        assertEquals(5, MainWindow.ElementTable.getRowCount());
        // Each enumerated brick is logged as UID, Name, stackID and isNew lines; L0 is the fourth
        // line of the stack, hence stackID 4.
        assertTrue(MainWindow.TextLog.getText().contains("UID: L0\nName: LCD 20x4 Bricklet 1.2\nstackID: 4\nisNew: true"));
        assertEquals(Arrays.asList("M0"), Velledex.ConElement.getConnectedMastersUids());
        assertEquals(Arrays.asList("D0", "D1"), Velledex.ConElement.getConnectedDCsUids());
        assertEquals(Arrays.asList("L0"), Velledex.ConElement.getConnectedLcdsUids());
        assertEquals(Arrays.asList("I0"), Velledex.ConElement.getConnectedIO16sUids());
        // LCD and Engine controls become usable once a matching brick is registered.
        assertTrue(MainWindow.PoPrint.isEnabled() && MainWindow.Ma4TextField.isEnabled() && MainWindow.MaRun.isEnabled());
        assertTrue(MainWindow.EngineToggle.isEnabled() && MainWindow.HTControlCombo.isEnabled());
        assertEquals(Arrays.asList("D0", "D1"), items(MainWindow.ComboMotorLeft));
        assertEquals(Arrays.asList("D0", "D1"), items(MainWindow.ComboMotorRight));
        assertEquals("Disconnect", MainWindow.ButtonConnect.getText());

        connect(1);
        assertEquals(4, MainWindow.ElementTable1.getRowCount());
        assertEquals(Arrays.asList("J0", "J1"), Velledex.ConElement_1.getConnectedJoysticksUids());
        assertEquals(Arrays.asList("J0", "J1"), items(MainWindow.HTComboLeft));
        assertEquals(Arrays.asList("J0", "J1"), items(MainWindow.HTComboRight));
        // D2 of connection 1 is appended after connection 0's D0 and D1, so the DC bricks of
        // either connection can be picked as the right motor.
        assertEquals(Arrays.asList("D0", "D1", "D2"), items(MainWindow.ComboMotorRight));
        assertEquals("Disconnect", MainWindow.ButtonConnect_1.getText());
    }

    @Test
    public void aPortWhereNoDaemonListensGivesNoRows() throws Exception {
        int port;
        // Binding port 0 takes a free port, and the try block closes the socket again, leaving a
        // port where nothing should be listening.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        onEdt(() -> {
            MainWindow.TextFieldPort.setText(String.valueOf(port));
            MainWindow.ButtonConnect.doClick();
        });
        // A fixed pause instead of waitFor, because the expected result is that nothing ever
        // arrives.
        Thread.sleep(300);
        assertEquals(0, MainWindow.ElementTable.getRowCount());
        assertTrue(Velledex.ConElement.getConnectedMastersUids().isEmpty());
    }

    @Test
    public void disconnectEmptiesTableRegisterAndCombos() throws Exception {
        connect(0);
        connect(1);
        // Connection 1 is closed first, so the test can then check that connection 0's table
        // survives it.
        onEdt(() -> MainWindow.ButtonConnect_1.doClick());
        assertEquals(0, MainWindow.ElementTable1.getRowCount());
        assertTrue(Velledex.ConElement_1.getConnectedJoysticksUids().isEmpty());
        // The left motor combo ends up empty, including D0 and D1 of the still open connection 0.
        assertEquals(0, MainWindow.ComboMotorLeft.getItemCount());
        assertEquals("Connect", MainWindow.ButtonConnect_1.getText());
        // The daemon drops a client on its own thread once the socket read reaches end of stream,
        // so the removal has to be awaited.
        waitFor("the remote daemon to see its client leave", () -> remote.clients.isEmpty());
        assertEquals(5, MainWindow.ElementTable.getRowCount());

        onEdt(() -> MainWindow.ButtonConnect.doClick());
        assertEquals(0, MainWindow.ElementTable.getRowCount());
        assertTrue(Velledex.ConElement.getConnectedDCsUids().isEmpty());
        assertEquals("Connect", MainWindow.ButtonConnect.getText());
        waitFor("the robot daemon to see its client leave", () -> robot.clients.isEmpty());
    }

    @Test
    public void aBrickLeavingEmptiesTheTableAndShowsAnErrorOnConnectionZero() throws Exception {
        connect(0);
        connect(1);
        // The daemon reports the removal to every enumerating client as an enumerate line with
        // isNew false.
        remote.command("remove J1");
        // The whole table empties, not just the J1 row.
        waitFor("the remote table to empty", () -> MainWindow.ElementTable1.getRowCount() == 0);
        assertTrue(MainWindow.TextLog.getText().contains("UID: J1\nName: Joystick Bricklet 1.0\nstackID: 3\nisNew: false"));
        // Losing a brick on connection 1 shows no error dialog, unlike the loss on connection 0
        // below.
        assertNull(errorDialog());

        robot.command("remove I0");
        waitFor("an error dialog", () -> errorDialog() != null);
        assertEquals(0, MainWindow.ElementTable.getRowCount());
        Thread.sleep(300); // as a user would: the dialog's modal loop has to start before it can end
        onEdt(() -> errorDialog().dispose());
        // The I0 removal entry is checked only after the dialog has been disposed.
        waitFor("the log after the dialog", () -> MainWindow.TextLog.getText().contains("UID: I0\nName: IO-16 Bricklet 2.0\nstackID: 5\nisNew: false"));
    }

    @Test
    public void resetResetsTheMastersOfItsOwnConnection() throws Exception {
        connect(0);
        connect(1);
        // Reset reaches the daemon as a reset call, which it records under that name in the
        // brick's state map.
        onEdt(() -> MainWindow.ButtonReset.doClick());
        waitFor("the robot Master's reset", () -> robot.bricks.get("M0").state.containsKey("reset"));
        onEdt(() -> MainWindow.ButtonReset_1.doClick());
        waitFor("the remote Master's reset", () -> remote.bricks.get("M1").state.containsKey("reset"));
        // Resetting the remote Master leaves connection 1 open.
        assertEquals("Disconnect", MainWindow.ButtonConnect_1.getText());
    }

    @Test
    public void detailsShowMasterReadingsLcdFlagsOrTheError() throws Exception {
        connect(0);
        // Row 0, column 0 is M0's UID cell; the click opens a Details frame for that brick.
        clickCell(MainWindow.ElementTable, 0, 0);
        assertEquals("Master-Brick with UID M0", details().ElementLabel.getText());
        // 12000 and 300 are the voltage and current from M0's line of the robot stack, which the
        // daemon returns for getStackVoltage and getStackCurrent.
        assertTrue(details().InfoLabel.getText().endsWith("Stack-Voltage: 12000 Stack-Current: 300"));
        onEdt(() -> details().dispose());

        // Row 3 is L0, the fourth brick of the stack.
        clickCell(MainWindow.ElementTable, 3, 0);
        assertEquals("LCD20x4-Bricklet with UID: L0", details().ElementLabel.getText());
        // No setConfig has been sent, so the daemon answers getConfig with false false.
        assertTrue(details().InfoLabel.getText().endsWith("is blinking: false is Cursor: false"));
        onEdt(() -> details().dispose());

        // Column 2 holds the stackID, and a click there yields a Details frame titled Error.
        clickCell(MainWindow.ElementTable, 0, 2);
        assertEquals("Error", details().ElementLabel.getText());
        onEdt(() -> details().dispose());

        // a Master that left its stack no longer answers: the readings time out
        connect(1);
        remote.command("remove M1");
        waitFor("the remote table to empty", () -> MainWindow.ElementTable1.getRowCount() == 0);
        // With the table empty there is no cell to click, so the details for M1 on connection 1
        // are requested directly.
        onEdt(() -> Velledex.filterDetails("M1", 1));
        // The daemon gives no answer for a UID it no longer holds, so both readings time out; the
        // message argument shows the actual label text if the check fails.
        assertTrue(details().InfoLabel.getText(), details().InfoLabel.getText().endsWith("Stack-Voltage: Timeout... Stack-Current: Timeout..."));
    }

    @Test
    public void closingTheWindowClosesBothConnections() throws Exception {
        connect(0);
        connect(1);
        onEdt(() -> {
            // Each registered listener receives WINDOW_CLOSING directly, without the window system
            // having to close the window.
            for (WindowListener listener : Velledex.window.getWindowListeners()) {
                listener.windowClosing(new WindowEvent(Velledex.window, WindowEvent.WINDOW_CLOSING));
            }
        });
        waitFor("both daemons to see their clients leave", () -> robot.clients.isEmpty() && remote.clients.isEmpty());
    }

    /**
     * Reads every column of one row as the table shows it, so a whole row can be compared with one
     * list.
     */
    static List<Object> row(JTable table, int row) {
        List<Object> cells = new ArrayList<Object>();
        for (int column = 0; column < table.getColumnCount(); column++) {
            cells.add(table.getValueAt(row, column));
        }
        return cells;
    }

    /**
     * Collects a combo's items in order for comparison with a list.
     */
    static List<Object> items(JComboBox combo) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            items.add(combo.getItemAt(i));
        }
        return items;
    }

    /**
     * Returns the first visible dialog titled Error, or null while none is shown.
     */
    static JDialog errorDialog() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isVisible() && "Error".equals(((JDialog) window).getTitle())) {
                return (JDialog) window;
            }
        }
        return null;
    }

    /**
     * Returns a Details frame that is still displayable, or null; frames closed with dispose are
     * no longer displayable and are skipped, and since each test disposes one frame before opening
     * the next, at most one is found.
     */
    static Details details() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof Details && frame.isDisplayable()) {
                return (Details) frame;
            }
        }
        return null;
    }
}
