/*
 * Gives every test a fresh pair of daemons on free loopback ports, one holding the robot stack and
 * one the remote stack, plus a main window that Velledex.main builds on the event thread. connect
 * types a daemon's port into one FastConnect panel and waits for that stack's last brick in the
 * log. The other helpers click, read LCD lines, run code on the event thread and poll for
 * conditions. After each test, open connections are disconnected and all windows are disposed.
 */
package velledex;

import static org.junit.Assert.fail;

import brickd.BrickDaemon;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the brick daemon stand-in twice on free ports of this machine, with a robot stack and a
 * remote stack of the tests' own, and builds the window as Velledex.main does.
 */
public abstract class ProgramFixture {

    /**
     * One brick per line as UID, stackID, name; the two extra Master fields are the readings the
     * daemon returns for getStackVoltage and getStackCurrent.
     */
    static final String ROBOT = "M0, 1, Master Brick 2.0, 12000, 300\nD0, 2, DC Brick 2.0\nD1, 3, DC Brick 2.0\n"
            + "L0, 4, LCD 20x4 Bricklet 1.2\nI0, 5, IO-16 Bricklet 2.0\n";
    static final String REMOTE = "M1, 1, Master Brick 2.0, 5000, 80\nJ0, 2, Joystick Bricklet 1.0\n"
            + "J1, 3, Joystick Bricklet 1.0\nD2, 4, DC Brick 2.0\n";

    BrickDaemon robot, remote;

    @Before
    public void startStacksAndWindow() throws Exception {
        robot = daemon(ROBOT);
        remote = daemon(REMOTE);
        onEdt(() -> Velledex.main(new String[0]));
    }

    @After
    public void disconnectAndClose() throws Exception {
        onEdt(() -> {
            // The button reads Disconnect only while its connection is open, so only open
            // connections are closed.
            if ("Disconnect".equals(MainWindow.ButtonConnect.getText())) {
                MainWindow.ButtonConnect.doClick();
            }
            if ("Disconnect".equals(MainWindow.ButtonConnect_1.getText())) {
                MainWindow.ButtonConnect_1.doClick();
            }
            // Also disposes Details frames and dialogs, so errorDialog and details in the next
            // test find none of them visible or displayable.
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    static BrickDaemon daemon(String stack) throws Exception {
        // The daemon reads its stack only from a file path; port 0 lets the system choose a free
        // port.
        Path file = Files.createTempFile("stack", ".txt");
        Files.write(file, stack.getBytes(StandardCharsets.UTF_8));
        return new BrickDaemon(file.toString(), 0);
    }

    /** Clicks Connect in FastConnect (0) or FastConnect_2 (1) and waits until the last brick is logged. */
    void connect(int which) throws Exception {
        BrickDaemon daemon = which == 0 ? robot : remote;
        // The daemon enumerates bricks in stack-file order, so once this last UID is logged, the
        // whole stack has arrived.
        String last = which == 0 ? "I0" : "D2";
        onEdt(() -> {
            (which == 0 ? MainWindow.TextFieldPort : MainWindow.TextFieldPort_1).setText(String.valueOf(daemon.getPort()));
            (which == 0 ? MainWindow.ButtonConnect : MainWindow.ButtonConnect_1).doClick();
        });
        waitFor("brick " + last + " logged", () -> MainWindow.TextLog.getText().contains("UID: " + last + "\n"));
    }

    /** A mouse click, for the handlers that listen to mouseClicked. */
    static void click(Component component, int x, int y) throws Exception {
        // A single click with no modifiers, delivered synchronously on the event thread.
        onEdt(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false)));
    }

    static void clickCell(JTable table, int row, int column) throws Exception {
        // The cell is selected first, so a handler that reads the selected row or column sees this
        // cell.
        onEdt(() -> table.changeSelection(row, column, false, false));
        Rectangle cell = table.getCellRect(row, column, true);
        // One pixel inside the cell's top-left corner, as getCellRect returns it including
        // spacing.
        click(table, cell.x + 1, cell.y + 1);
    }

    static String lcdLine(BrickDaemon daemon, String uid, int line) {
        // Copies the line's 20 characters, so the result does not change with later writes to the
        // daemon's array.
        return new String(daemon.bricks.get(uid).lines[line]);
    }

    static void onEdt(Runnable action) throws Exception {
        // invokeAndWait returns only after the action has run, so the checks that follow see its
        // synchronous effects.
        SwingUtilities.invokeAndWait(action);
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 5 seconds; the condition is checked before the first sleep,
        // so one that is already true returns at once.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what);
    }
}
