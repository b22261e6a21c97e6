/*
 * Exercises the LCD tab against L0 of the robot stack and reads the result back from the daemon:
 * its copy of the LCD's four 20-character lines and its stored setConfig and backlight values.
 * Print, Clear and the backlight button are pressed with a mouseClicked event, the other buttons
 * with doClick.
 */
package velledex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The LCD tab: print, the three toggles, clear, marquee. */
public class LcdTest extends ProgramFixture {

    @Test
    public void printWritesTheTextAtItsLineAndPositionAndClearEmptiesTheFields() throws Exception {
        connect(0);
        onEdt(() -> {
            MainWindow.PoText.setText("Hallo Welt");
            // The line spinner holds Short values and the position spinner Long values, so each is
            // set with its own type.
            MainWindow.PoLiSpinner.setValue((short) 2);
            MainWindow.PoPosSpinner.setValue(3L);
        });
        click(MainWindow.PoPrint, 5, 5);
        // Three blanks for position 3, then the 10 characters, then the 7 blanks left of the
        // 20-character line.
        waitFor("the text on line 2", () -> lcdLine(robot, "L0", 2).equals("   Hallo Welt       "));

        click(MainWindow.PoClear, 5, 5);
        assertEquals("", MainWindow.PoText.getText());
        // Compared through toString, so the check holds whatever number type the reset stored.
        assertEquals("0", MainWindow.PoLiSpinner.getValue().toString());
        assertEquals("0", MainWindow.PoPosSpinner.getValue().toString());
        // the cleared spinners step on, as an assistive technology's increment does it
        onEdt(() -> {
            MainWindow.PoLiSpinner.getAccessibleContext().getAccessibleAction().doAccessibleAction(0);
            MainWindow.PoPosSpinner.getAccessibleContext().getAccessibleAction().doAccessibleAction(0);
        });
        // assertEquals on boxed numbers also compares their types, so this requires that the
        // incremented values are again a Short and a Long.
        assertEquals((short) 1, MainWindow.PoLiSpinner.getValue());
        assertEquals(1L, MainWindow.PoPosSpinner.getValue());
    }

    @Test
    public void togglesSwitchBacklightCursorAndBlinkAndNameTheNextAction() throws Exception {
        connect(0);
        click(MainWindow.BackOnBt, 5, 5);
        // The daemon stores the lower-cased suffix of a backlight call under backlight.
        waitFor("backlight on", () -> "on".equals(robot.bricks.get("L0").state.get("backlight")));
        // The button names the next action, so it reads off while the backlight is on.
        assertEquals("Backlight off", MainWindow.BackOnBt.getText());
        click(MainWindow.BackOnBt, 5, 5);
        waitFor("backlight off", () -> "off".equals(robot.bricks.get("L0").state.get("backlight")));
        assertEquals("Backlight on", MainWindow.BackOnBt.getText());

        onEdt(() -> MainWindow.CurOnBt.doClick());
        // setConfig arguments are cursor, then blink; cursor on with blink off gives true false.
        waitFor("cursor on", () -> "true false".equals(robot.bricks.get("L0").state.get("setConfig")));
        assertEquals("Cursor off", MainWindow.CurOnBt.getText());
        onEdt(() -> MainWindow.BlinkOnBt.doClick());
        // Each toggle sends both flags and keeps the other one's current value.
        waitFor("blink on, cursor kept", () -> "true true".equals(robot.bricks.get("L0").state.get("setConfig")));
        assertEquals("Blink off", MainWindow.BlinkOnBt.getText());
        onEdt(() -> MainWindow.CurOnBt.doClick());
        waitFor("cursor off, blink kept", () -> "false true".equals(robot.bricks.get("L0").state.get("setConfig")));
        onEdt(() -> MainWindow.BlinkOnBt.doClick());
        waitFor("blink off", () -> "false false".equals(robot.bricks.get("L0").state.get("setConfig")));
        assertEquals("Blink on", MainWindow.BlinkOnBt.getText());
    }

    @Test
    public void clearDisplayBlanksTheLcd() throws Exception {
        connect(0);
        onEdt(() -> MainWindow.PoText.setText("weg"));
        click(MainWindow.PoPrint, 5, 5);
        waitFor("the text on line 0", () -> lcdLine(robot, "L0", 0).startsWith("weg"));
        onEdt(() -> MainWindow.ClearLcdBt.doClick());
        // The daemon answers clearDisplay by resetting all four lines to blanks.
        waitFor("a blank LCD", () -> lcdLine(robot, "L0", 0).trim().isEmpty());
    }

    @Test
    public void runScrollsEachMarqueeLineOnItsOwnLcdLineAtItsOwnPace() throws Exception {
        connect(0);
        onEdt(() -> {
            MainWindow.Ma1TextField.setText("AB");
            MainWindow.Ma1PosSpinner.setValue(2L);
            MainWindow.Ma1TimeSpinner.setValue((short) 150);
            MainWindow.Ma3TextField.setText("XYZ");
            MainWindow.Ma3PosSpinner.setValue(6L);
            MainWindow.Ma3TimeSpinner.setValue((short) 250);
            MainWindow.MaRun.doClick();
        });
        waitFor("AB at 2 on line 0", () -> lcdLine(robot, "L0", 0).equals("  AB                "));
        waitFor("XYZ at 6 on line 2", () -> lcdLine(robot, "L0", 2).equals("      XYZ           "));
        waitFor("AB at 1", () -> lcdLine(robot, "L0", 0).equals(" AB                 "));
        waitFor("XYZ at 5", () -> lcdLine(robot, "L0", 2).equals("     XYZ            "));
        // at position 0 the text is shortened until it is used up, and the line ends blank
        waitFor("A at 0", () -> lcdLine(robot, "L0", 0).equals("A                   "));
        // The waits poll every 20 ms, so each intermediate frame is seen only if it stays on the
        // line longer than that.
        waitFor("line 0 blank", () -> lcdLine(robot, "L0", 0).trim().isEmpty());
    }
}
