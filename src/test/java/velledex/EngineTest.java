/*
 * Checks the Setup and Engine tabs end to end: the drive settings and the Set buttons send DC
 * settings to the robot daemon, and joystick moves typed into the remote daemon come back as motor
 * velocities. set picks the motors, torque boxes and joysticks and presses both Set buttons. move
 * waits until each joystick has its callback threshold, moves both joysticks and waits for the two
 * velocities. The remaining tests check the control mode switch and the slider labels.
 */
package velledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** The Setup and Engine tabs: motors, joysticks, control mode, slider labels. */
public class EngineTest extends ProgramFixture {

    @Test
    public void aJoystickMoveDrivesItsMotorWithTheChosenSettings() throws Exception {
        connect(0);
        connect(1);
        onEdt(() -> {
            // Drive mode index 1, PWM frequency 12000 and acceleration 20000 reappear below as the
            // daemon's stored setDriveMode, setPWMFrequency and setAcceleration arguments.
            MainWindow.ComboBoxDriveMode.setSelectedIndex(1);
            MainWindow.jSlider1.setValue(12000);
            MainWindow.jSlider2.setValue(20000);
        });
        set("D0", "D1", false, false);
        for (String dc : new String[]{"D0", "D1"}) {
            Map<String, String> state = robot.bricks.get(dc).state;
            waitFor(dc + "'s settings", () -> state.containsKey("setAcceleration"));
            assertEquals("12000", state.get("setPWMFrequency"));
            assertEquals("1", state.get("setDriveMode"));
            assertEquals("20000", state.get("setAcceleration"));
            assertTrue(state.containsKey("enable"));
        }
        // Velocity is 327 per joystick step, with opposite signs for the two motors: y 50 gives 50
        // × 327 = 16350, negative for D0 and positive for D1.
        move(50, "D0", "-16350", "D1", "16350");
        // The log records motor 0's joystick position as X, then Y.
        assertTrue(MainWindow.TextLog.getText().contains("Motor0: X: 0Y:50"));

        // a checked torque box reverses its motor
        Thread.sleep(250); // the joysticks' debounce period
        set("D0", "D1", true, true);
        // Unchecked, y -20 would give D0 6540 and D1 -6540 by the rule above; checking both boxes
        // reverses both signs.
        move(-20, "D0", "-6540", "D1", "6540");
    }

    @Test
    public void aDcBrickOfConnectionOneCanBeEitherMotor() throws Exception {
        connect(0);
        connect(1);
        set("D2", "D0", false, false);
        move(50, "D2", "-16350", "D0", "16350");
        Thread.sleep(250);
        set("D1", "D2", false, false);
        move(30, "D1", "-9810", "D2", "9810");
    }

    @Test
    public void aJoystickOfConnectionZeroDrivesItsMotor() throws Exception {
        // the remote stack on connection 0, the robot stack on connection 1
        onEdt(() -> {
            // connect always pairs connection 0 with the robot daemon, so the swapped ports are
            // typed in here by hand, each time waiting for the last brick of that stack in the
            // log.
            MainWindow.TextFieldPort.setText(String.valueOf(remote.getPort()));
            MainWindow.ButtonConnect.doClick();
        });
        waitFor("brick D2 logged", () -> MainWindow.TextLog.getText().contains("UID: D2\n"));
        onEdt(() -> {
            MainWindow.TextFieldPort_1.setText(String.valueOf(robot.getPort()));
            MainWindow.ButtonConnect_1.doClick();
        });
        waitFor("brick I0 logged", () -> MainWindow.TextLog.getText().contains("UID: I0\n"));
        set("D2", "D0", false, false);
        // 40 × 327 = 13080, with the left motor now on connection 0.
        move(40, "D2", "-13080", "D0", "13080");
    }

    /** Chooses the motors and their torque boxes, then presses both Set buttons. */
    static void set(String left, String right, boolean torqueLeft, boolean torqueRight) throws Exception {
        onEdt(() -> {
            // Selection is by UID, and it only takes effect when the combo holds that item.
            MainWindow.ComboMotorLeft.setSelectedItem(left);
            MainWindow.ComboMotorRight.setSelectedItem(right);
            MainWindow.CheckBoxTorqueMotorLeft.setSelected(torqueLeft);
            MainWindow.CheckBoxTorqueMotorRight.setSelected(torqueRight);
            MainWindow.ButtonSetMotors.doClick();
            MainWindow.HTComboLeft.setSelectedItem("J0");
            MainWindow.HTComboRight.setSelectedItem("J1");
            MainWindow.HTsetButton.doClick();
        });
    }

    /** Moves both joysticks to y on the remote stand-in and waits for the two motors' velocities. */
    void move(int y, String motor0, String velocity0, String motor1, String velocity1) throws Exception {
        for (String joystick : new String[]{"J0", "J1"}) {
            // The daemon sends positionReached only when a threshold starting with i is set and a
            // client has bound the joystick, so a move made earlier would produce no callback.
            waitFor(joystick + "'s threshold", () -> remote.bricks.get(joystick).state.containsKey("setPositionCallbackThreshold"));
            // The arguments are UID, x and y; x is always 0.
            remote.command("joystick " + joystick + " 0 " + y);
        }
        waitFor(motor0 + " at " + velocity0, () -> velocity0.equals(velocity(motor0)));
        waitFor(motor1 + " at " + velocity1, () -> velocity1.equals(velocity(motor1)));
    }

    String velocity(String dc) {
        // Last setVelocity arguments of the DC brick, looked up in the robot daemon if it holds
        // the UID and in the remote one otherwise; null until a velocity is sent.
        return (robot.bricks.containsKey(dc) ? robot : remote).bricks.get(dc).state.get("setVelocity");
    }

    @Test
    public void controlModeSwitchesLabelsAndJoystickCombos() throws Exception {
        connect(0);
        connect(1);
        // Index 1 switches to poti control, which renames the labels and empties the joystick
        // combo.
        onEdt(() -> MainWindow.HTControlCombo.setSelectedIndex(1));
        assertEquals("Poti left", MainWindow.jLabel6.getText());
        assertEquals("Poti right", MainWindow.jLabel7.getText());
        assertEquals(0, MainWindow.HTComboLeft.getItemCount());

        // Back at index 0, the combos are refilled with connection 1's joysticks.
        onEdt(() -> MainWindow.HTControlCombo.setSelectedIndex(0));
        assertEquals("Joystick left", MainWindow.jLabel6.getText());
        assertEquals("Joystick right", MainWindow.jLabel7.getText());
        assertEquals(Arrays.asList("J0", "J1"), ConnectionTest.items(MainWindow.HTComboLeft));
        assertEquals(Arrays.asList("J0", "J1"), ConnectionTest.items(MainWindow.HTComboRight));
    }

    @Test
    public void sliderLabelsFollowTheirSliders() throws Exception {
        // No connection is made, because the labels follow the sliders alone.
        onEdt(() -> {
            MainWindow.jSlider1.setValue(1234);
            MainWindow.jSlider2.setValue(4321);
            MainWindow.EngineSliderLeft.setValue(-500);
            MainWindow.EngineSliderRight.setValue(700);
        });
        assertEquals("1234", MainWindow.jLabel26.getText());
        assertEquals("4321", MainWindow.jLabel27.getText());
        assertEquals("-500", MainWindow.jLabel8.getText());
        assertEquals("700", MainWindow.jLabel9.getText());
    }
}
