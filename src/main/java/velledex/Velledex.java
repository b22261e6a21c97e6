/*
 * Backs a Swing window that drives two Tinkerforge stacks, each one kept as a paired Tinker
 * connection and Elements register numbered 0 and 1. Button handlers read MainWindow's static
 * widgets, look devices up in a register by UID and send them commands. Enumeration callbacks feed
 * filter, which files each reported device into its register, enables the matching controls and
 * rebuilds the motor and joystick combos from both registers. Most device loops run over an index
 * until List.get throws, so an exception from the device call itself also ends the loop early.
 * Most LCD actions and the master reset here reach only connection 0's register.
 */
package velledex;

import com.tinkerforge.BrickDC;
import com.tinkerforge.BrickMaster;
import com.tinkerforge.BrickletJoystick;
import com.tinkerforge.BrickletLCD20x4;
import com.tinkerforge.IPConnection;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JSpinner;
import javax.swing.JTextField;

public class Velledex {

    /**
     * Separator printed at the head of the save log block.
     */
    private static String StarRow = "*************************************************************************************************";
    /**
     * Mirror the cursor and blink flags last sent, so setCursor and setBlink can resend the flag
     * they are not changing.
     */
    private static Boolean isCursorOn = false;
    private static Boolean isBlinkOn = false;
    //////////////*******VARIABLES****\\\\\\\\\\\\\
    public static MainWindow window;
    public static IPConnection ipcon;
    /**
     * The same number picks a pair throughout: 0 is TinkerCon with ConElement, 1 is TinkerCon_1
     * with ConElement_1, matching the whichCon argument passed to Connect, DisConnect and filter.
     */
    public static Tinker TinkerCon = new Tinker();
    public static Elements ConElement = new Elements();
    public static IPConnection ipcon_1;
    public static Tinker TinkerCon_1 = new Tinker();
    public static Elements ConElement_1 = new Elements();

    /**
     * start the mainClass
     *
     * @param args command line arguments, not used
     */
    public static void main(String[] args) {

        window = new MainWindow();
        window.setVisible(true);
    }

    /**
     * reset all Master
     *
     * @return void
     */
    public static void clickReset() {

        // Resets each master that connection 0's register lists, in list order; a failing reset
        // stops the loop, so later masters stay unreset.
        List<BrickMaster> tempMasters = ConElement.getConnectedMasters();
        int i = 0;
        try {
            while (true) {
                tempMasters.get(i).reset();
                i++;
            }
        } catch (Exception e) {
        }
    }

    /**
     *
     *
     * @return error-Code
     */
    public static int clickConnect() {

        // The button label holds the connection state: "Disconnect" means connection 0 is open, so
        // this click tears it down instead of connecting.
        if ("Disconnect".equals(MainWindow.ButtonConnect.getText())) {
            TinkerCon.DisConnect(0);
            ConElement.clear();
            // clearMotors empties both motor combos, entries from connection 1 included.
            clearMotors();
            MainWindow.ButtonConnect.setText("Connect");
            // 500 signals that a disconnect was done and 0 a connect attempt; Connect's own result
            // is not passed on.
            return 500;
        }
        TinkerCon.setHost(MainWindow.TextFieldIp.getText());
        // A port field that is not a whole number throws NumberFormatException here, before host
        // or port take effect on a connection.
        TinkerCon.setPort(Integer.valueOf(MainWindow.TextFieldPort.getText()));
        TinkerCon.Connect(0);
        MainWindow.ButtonConnect.setText("Disconnect");
        return 0;
    }

    /**
     * reset all Master
     *
     * @return void
     */
    public static void clickReset_1() {

        // Same reset loop as clickReset, over connection 1's masters.
        List<BrickMaster> tempMasters = ConElement_1.getConnectedMasters();
        int i = 0;
        try {
            while (true) {
                tempMasters.get(i).reset();
                i++;
            }
        } catch (Exception e) {
        }
    }

    /**
     *
     *
     * @return error-Code
     */
    public static int clickConnect_1() {

        // Mirrors clickConnect for connection 1, keyed on ButtonConnect_1's label.
        if ("Disconnect".equals(MainWindow.ButtonConnect_1.getText())) {
            TinkerCon_1.DisConnect(1);
            ConElement_1.clear();
            clearMotors();
            MainWindow.ButtonConnect_1.setText("Connect");
            return 500;
        }
        TinkerCon_1.setHost(MainWindow.TextFieldIp_1.getText());
        TinkerCon_1.setPort(Integer.valueOf(MainWindow.TextFieldPort_1.getText()));
        TinkerCon_1.Connect(1);
        MainWindow.ButtonConnect_1.setText("Disconnect");
        return 0;
    }

    /**
     * set the motors
     *
     * @return void
     */
    public static void MotorSaveClick() {
        String uidMotor0, uidMotor1;
        int DCid, DCid1;
        BrickDC tempMotor, tempMotor1;
        List<String> DCsMotorUids;
        List<BrickDC> DCsMotor;
//getting the right DC.Bricks from the stack
        uidMotor0 = MainWindow.ComboMotorLeft.getSelectedItem().toString();
        // Both motor combos need a selection, since getSelectedItem returns null on an empty combo
        // and toString would then throw.
        uidMotor1 = MainWindow.ComboMotorRight.getSelectedItem().toString();
        DCsMotorUids = ConElement.getConnectedDCsUids();
        DCsMotor = ConElement.getConnectedDCs();
        DCid = DCsMotorUids.indexOf(uidMotor0);
        DCid1 = DCsMotorUids.indexOf(uidMotor1);
        // An index of -1 means the selected UID is not among connection 0's DC UIDs, so the lists
        // of connection 1 are searched instead, for each motor on its own.
        if (DCid == -1) {
            DCsMotorUids = ConElement_1.getConnectedDCsUids();
            DCid = DCsMotorUids.indexOf(uidMotor0);
            // A UID found in neither register gives index -1 here, and get(-1) throws
            // IndexOutOfBoundsException.
            tempMotor = ConElement_1.getConnectedDCs().get(DCid);
        } else {
            tempMotor = DCsMotor.get(DCid);
        }
        if (DCid1 == -1) {
            DCsMotorUids = ConElement_1.getConnectedDCsUids();
            DCid1 = DCsMotorUids.indexOf(uidMotor1);
            tempMotor1 = ConElement_1.getConnectedDCs().get(DCid1);
        } else {
            tempMotor1 = DCsMotor.get(DCid1);
        }
//get the direction
        String VorzeichenMotor0 = "+", VorzeichenMotor1 = "+";
        // A checked torque box flips that motor's sign from "+" to "-", so each motor carries its
        // own direction.
        if (MainWindow.CheckBoxTorqueMotorLeft.isSelected()) {
            VorzeichenMotor0 = "-";
        }
        if (MainWindow.CheckBoxTorqueMotorRight.isSelected()) {
            VorzeichenMotor1 = "-";
        }
//then send them to the class "control"
        control.setMotor0(tempMotor, VorzeichenMotor0);
        // Motor choice and sign go to control together; the speed and mode settings are sent
        // separately by controlSaveClick.
        control.setMotor1(tempMotor1, VorzeichenMotor1);
    }

    /**
     * set the drivemode, range and intervall
     *
     * @return void
     */
    public static void controlSaveClick() {
        // Both motors get the same values: jSlider1, then the drive mode as the combo's index cast
        // to short, then jSlider2.
        control.setMotor0Settings(MainWindow.jSlider1.getValue(), (short) MainWindow.ComboBoxDriveMode.getSelectedIndex(), MainWindow.jSlider2.getValue());
        control.setMotor1Settings(MainWindow.jSlider1.getValue(), (short) MainWindow.ComboBoxDriveMode.getSelectedIndex(), MainWindow.jSlider2.getValue());
        String tempUid0, tempUid1;
        tempUid0 = (String) MainWindow.HTComboLeft.getSelectedItem();
        tempUid1 = (String) MainWindow.HTComboRight.getSelectedItem();
        AddToLog("tempUid0 = " + tempUid0);
        AddToLog("tempUid1 = " + tempUid1);
        // Each joystick is looked up on connection 1, else on connection 0, as the combos list
        // both. The UID list and the device list share the same order, so a UID's index picks
        // its device.
        Elements tempJoyElement0 = ConElement_1.getConnectedJoysticksUids().contains(tempUid0) ? ConElement_1 : ConElement;
        Elements tempJoyElement1 = ConElement_1.getConnectedJoysticksUids().contains(tempUid1) ? ConElement_1 : ConElement;
        BrickletJoystick tempJoy0 = tempJoyElement0.getConnectedJoysticks().get(tempJoyElement0.getConnectedJoysticksUids().indexOf(tempUid0));
        // A UID missing from the chosen register gives index -1 and get throws, so each combo must
        // hold a listed joystick.
        BrickletJoystick tempJoy1 = tempJoyElement1.getConnectedJoysticks().get(tempJoyElement1.getConnectedJoysticksUids().indexOf(tempUid1));
        control.setJoy0(tempJoy0);
        control.setJoy1(tempJoy1);
        // initJoys comes after both setJoy calls so it works with the pair just chosen.
        control.initJoys();
    }

    public static void clearMotors() {
        MainWindow.ComboMotorLeft.removeAllItems();
        MainWindow.ComboMotorRight.removeAllItems();
    }

    public static void clearHTControl() {
        MainWindow.HTComboLeft.removeAllItems();
        MainWindow.HTComboRight.removeAllItems();
    }

    /**
     * Lists connection 0's DC UIDs first, then connection 1's, each added to both combos so either
     * motor can take any DC; MotorSaveClick later finds which register a UID came from.
     */
    public static void fillMotors() {

        List<String> tempConnectedDCsUIDs = ConElement.getConnectedDCsUids();
        int i = 0;
        try {
            while (true) {
                MainWindow.ComboMotorLeft.addItem(tempConnectedDCsUIDs.get(i));
                MainWindow.ComboMotorRight.addItem(tempConnectedDCsUIDs.get(i));
                i++;
            }
        } catch (Exception e) {
        }
        // The index starts over because the first loop has left it one past the end of the first
        // list.
        tempConnectedDCsUIDs = ConElement_1.getConnectedDCsUids();
        i = 0;
        try {
            while (true) {
                MainWindow.ComboMotorLeft.addItem(tempConnectedDCsUIDs.get(i));
                MainWindow.ComboMotorRight.addItem(tempConnectedDCsUIDs.get(i));
                i++;
            }
        } catch (Exception e) {
        }

    }

    /**
     *
     *
     * @param JP 1st Joy 2nd JP
     */
    public static void fillHTControl(int JP) {
        clearHTControl();
        if (JP == 0) {
            List<String> tempConnectedJP = ConElement.getConnectedJoysticksUids();
            int i = 0;
            try {
                while (true) {
                    MainWindow.HTComboLeft.addItem(tempConnectedJP.get(i));
                    MainWindow.HTComboRight.addItem(tempConnectedJP.get(i));
                    i++;
                }
            } catch (Exception e) {

            }

            // As with the motors, connection 1's joysticks follow connection 0's in both combos.
            tempConnectedJP = ConElement_1.getConnectedJoysticksUids();
            i = 0;
            try {
                while (true) {
                    MainWindow.HTComboLeft.addItem(tempConnectedJP.get(i));
                    MainWindow.HTComboRight.addItem(tempConnectedJP.get(i));
                    i++;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     *
     * @param Motor1 with which motor connected
     * @param Motor2 with which motor connected
     * @param IO16 whit which brick el
     * @param Lcd which lcd saved
     * @param Motor1_rechts should mo1 be "right"
     * @param Motor2_rechts should mo2 be "right"
     * @param Master which master-brick
     * @return false if both motors have the same direction
     */
    public static boolean save(String Motor1, String Motor2, String IO16, String Lcd, String Master, Boolean Motor1_rechts, Boolean Motor2_rechts) {
        // Equal direction flags return false at once and log nothing; otherwise the chosen values
        // are only written to the log and true is returned.
        if (Motor1_rechts == Motor2_rechts) {
            return false;
        }
        AddToLog(StarRow + "\n" + "START SAVING THE FOLLOW VALUES \n" + "FOR MOTOR 1: " + Motor1 + "\n" + "FOR MOTOR 2: " + Motor2 + "\n" + "FOR IO16: " + IO16 + "\n" + "FOR LCD: " + Lcd + "\n" + "FOR MASTER: " + Master + "\n");
        AddToLog("\n");
        AddToLog("Funktion zum speichern noch nicht implementiert!...\n");
        AddToLog("I've not implemented the function yet..\n");
        return true;
    }

    /**
     *
     *
     * @param uid uid of the brickblet
     * @param name name of the brickblet
     * @param stackID the stackId of the brickblet
     * @param whichCon which connection the brickblet belongs to
     */
    public static void filter(String uid, String name, short stackID, int whichCon) {
        // A whichCon other than 0 or 1 leaves this null, so the first matching add call would
        // throw a NullPointerException that the catch below does not handle.
        Elements tempConElement = null;
        if (whichCon == 0) {
            tempConElement = ConElement;
        } else if (whichCon == 1) {
            tempConElement = ConElement_1;
        }
        // Each prefix is tested on its own, so a name that starts with several of them runs every
        // matching branch; a TimeoutException in one branch skips all later ones.
        try {
            if (name.startsWith("Master")) {
                tempConElement.addMaster(uid);
                System.out.print("found Master" + "\n");
            }
            if (name.startsWith("LCD 20")) {
                // An LCD enables both the print-out controls and the four marquee lines, whichever
                // connection reported it.
                tempConElement.addLCD20x4(uid);

                MainWindow.PoClear.setEnabled(true);
                MainWindow.PoLiSpinner.setEnabled(true);
                MainWindow.PoPosSpinner.setEnabled(true);
                MainWindow.PoPrint.setEnabled(true);
                MainWindow.PoText.setEnabled(true);

                MainWindow.Ma1PosSpinner.setEnabled(true);
                MainWindow.Ma1TextField.setEnabled(true);
                MainWindow.Ma1TimeSpinner.setEnabled(true);

                MainWindow.Ma2PosSpinner.setEnabled(true);
                MainWindow.Ma2TextField.setEnabled(true);
                MainWindow.Ma2TimeSpinner.setEnabled(true);

                MainWindow.Ma3PosSpinner.setEnabled(true);
                MainWindow.Ma3TextField.setEnabled(true);
                MainWindow.Ma3TimeSpinner.setEnabled(true);

                MainWindow.Ma4PosSpinner.setEnabled(true);
                MainWindow.Ma4TextField.setEnabled(true);
                MainWindow.Ma4TimeSpinner.setEnabled(true);

                MainWindow.MaRun.setEnabled(true);
                MainWindow.MaClear.setEnabled(true);

                System.out.print("found LCD" + "\n");
            }
            if (name.startsWith("IO-16")) {
                tempConElement.addIO16(uid);
                System.out.print("found IO-16" + "\n");
            }
            if (name.startsWith("DC")) {
                tempConElement.addDC(uid);
                // The combos are rebuilt from both registers on every DC report, so they always
                // hold every DC known so far.
                clearMotors();
                fillMotors();

                MainWindow.EngineSliderLeft.setEnabled(true);
                MainWindow.EngineSliderRight.setEnabled(true);
                MainWindow.EngineToggle.setEnabled(true);
                MainWindow.HTComboLeft.setEnabled(true);
                MainWindow.HTComboRight.setEnabled(true);
            MainWindow.HTControlCombo.setEnabled(true);
                System.out.print("found DC-Brick" + "\n");
            }
            // For example, a report named "Joystick Bricklet" lands here, since only its "Joy"
            // prefix matches.
            if (name.startsWith("Joy")) {
                tempConElement.addJoystick(uid);
                clearHTControl();
                fillHTControl(0);
                System.out.print("found Joystick-Bricklet" + "\n");
            }
        } catch (IPConnection.TimeoutException ex) {
        }
    }

    /**
     *
     * @param name give me the name
     * @param whichconn give me which connection shoul look
     */
    public static void filterDetails(String name, int whichconn) {
        Details temp = new Details();
        Elements tempConElement;
        // Any value other than 0 selects connection 1's register.
        if (whichconn == 0) {
            tempConElement = ConElement;
        } else {
            tempConElement = ConElement_1;
        }
        // Masters are checked before LCDs; a UID of any other type, or none, falls through to the
        // error text.
        if (tempConElement.getConnectedMastersUids().contains(name)) {
            //Zugriff auf Master-Brick
            BrickMaster tempBrick = tempConElement.getConnectedMasters().get(tempConElement.getConnectedMastersUids().indexOf(name));
            System.out.print("Show Details for Master" + "\n");
            temp.ElementLabel.setText("Master-Brick with UID " + name);
            // "Timeout..." stays for any value whose query did not answer; a timeout on the
            // voltage also leaves the current unread.
            String tempStringStackVoltage = "Timeout...", tempStringStackCurrent = "Timeout...";
            try {
                tempStringStackVoltage = String.valueOf(tempBrick.getStackVoltage());
                tempStringStackCurrent = String.valueOf(tempBrick.getStackCurrent());
            } catch (IPConnection.TimeoutException ex) {
                System.err.print("Timeout!!" + "\n");
            }
            temp.InfoLabel.setText("Info regarding Masterbrick (at this Time): Stack-Voltage: " + tempStringStackVoltage + " Stack-Current: " + tempStringStackCurrent);
        } else if (tempConElement.getConnectedLcdsUids().contains(name)) {
            System.out.print("Show Details for LCD" + "\n");
            BrickletLCD20x4 tempBrick = tempConElement.getConnectedLcds().get(tempConElement.getConnectedLcdsUids().indexOf(name));
            temp.ElementLabel.setText("LCD20x4-Bricklet with UID: " + name);
            // As for the Master, "Timeout..." stays for a flag whose query timed out.
            String isBlinking = "Timeout...", isCursor = "Timeout...";
            try {
                // getConfig is queried twice, once for each flag, so the two values can come from
                // different moments.
                isBlinking = String.valueOf(tempBrick.getConfig().blinking);
                isCursor = String.valueOf(tempBrick.getConfig().cursor);
            } catch (IPConnection.TimeoutException ex) {
            }
            temp.InfoLabel.setText("Info regarding LCD:" + "\n" + "is blinking: " + isBlinking + " is Cursor: " + isCursor);
        } else {
            temp.ElementLabel.setText("Error");
            temp.InfoLabel.setText("Sorry, something went terrible wrong" + "\n" + "Either we lost the Connection or you didn't clickt on an UID." + "\n\n\n" + "We're sorry for that..");
        }
        // A new Details window is built on every call.
        temp.show();
    }

    //////////*******LCD*******\\\\\\\\\\\\\\\\\\
    public static void setLcdBacklight() {
        List<BrickletLCD20x4> tempLcds = ConElement.getConnectedLcds();
        int i = 0;
        // The label shows the next action, so "Backlight on" turns every LCD of connection 0 on
        // and relabels to "Backlight off"; any other label turns them off.
        if (MainWindow.BackOnBt.getText() == "Backlight on") {
            MainWindow.BackOnBt.setText("Backlight off");
            try {
                while (true) {
                    tempLcds.get(i).backlightOn();
                    i++;
                }
            } catch (Exception e) {
            }

        } else {
            MainWindow.BackOnBt.setText("Backlight on");
            try {
                while (true) {
                    tempLcds.get(i).backlightOff();
                    i++;
                }
            } catch (Exception e) {
            }
        }
    }

    //////////*******LCD*******\\\\\\\\\\\\\\\\\\
    public static void setCursor() {
        List<BrickletLCD20x4> tempLcds = ConElement.getConnectedLcds();
        int i = 0;
        // Sets the cursor flag on each LCD while resending isBlinkOn, so blinking stays as last
        // chosen.
        if (MainWindow.CurOnBt.getText() == "Cursor on") {
            MainWindow.CurOnBt.setText("Cursor off");
            isCursorOn = true;
            try {
                while (true) {
                    tempLcds.get(i).setConfig(true, isBlinkOn);
                    i++;
                }
            } catch (Exception e) {
            }

        } else {
            MainWindow.CurOnBt.setText("Cursor on");
            isCursorOn = false;
            try {
                while (true) {
                    tempLcds.get(i).setConfig(false, isBlinkOn);
                    i++;
                }
            } catch (Exception e) {
            }
        }
    }

    //////////*******LCD*******\\\\\\\\\\\\\\\\\\
    public static void setBlink() {
        List<BrickletLCD20x4> tempLcds = ConElement.getConnectedLcds();
        int i = 0;
        // Mirrors setCursor: changes blinking and resends the stored cursor flag.
        if (MainWindow.BlinkOnBt.getText() == "Blink on") {
            MainWindow.BlinkOnBt.setText("Blink off");
            isBlinkOn = true;
            try {
                while (true) {
                    tempLcds.get(i).setConfig(isCursorOn, true);
                    i++;
                }
            } catch (Exception e) {
            }

        } else {
            MainWindow.BlinkOnBt.setText("Blink on");
            isBlinkOn = false;
            try {
                while (true) {
                    tempLcds.get(i).setConfig(isCursorOn, false);
                    i++;
                }
            } catch (Exception e) {
            }
        }
    }

    //////////*******LCD*******\\\\\\\\\\\\\\\\\\
    public static void printOut() {
        List<BrickletLCD20x4> tempLcds = ConElement.getConnectedLcds();
        int i = 0;
        try {
            while (true) {
                // Spinner values are read through their text and parsed as shorts; the same line,
                // position and text go to every LCD on connection 0.
                tempLcds.get(i).writeLine(Short.valueOf(MainWindow.PoLiSpinner.getValue().toString()),
                        Short.valueOf(MainWindow.PoPosSpinner.getValue().toString()),
                        MainWindow.PoText.getText());
                i++;
            }
        } catch (Exception e) {
        }
    }

    //////////*******LCD*******\\\\\\\\\\\\\\\\\\
    public static void clearLcd() {
        List<BrickletLCD20x4> tempLcds = ConElement.getConnectedLcds();
        int i = 0;
        try {
            while (true) {
                tempLcds.get(i).clearDisplay();
                i++;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each call starts four new timers, so timers from earlier calls keep running beside them
     * until they cancel themselves.
     */
    public static void runMarquee() {
        // Each marquee line runs on its own timer with its own text, position and time, on the
        // LCD line of the same number.
        Timer Line1 = new Timer("MarqueeLine1 on LCD");
        Timer Line2 = new Timer("MarqueeLine2 on LCD");
        Timer Line3 = new Timer("MarqueeLine3 on LCD");
        Timer Line4 = new Timer("MarqueeLine4 on LCD");
        runMarqueeLine(Line1, (short) 0, MainWindow.Ma1TextField, MainWindow.Ma1PosSpinner, MainWindow.Ma1TimeSpinner);
        runMarqueeLine(Line2, (short) 1, MainWindow.Ma2TextField, MainWindow.Ma2PosSpinner, MainWindow.Ma2TimeSpinner);
        runMarqueeLine(Line3, (short) 2, MainWindow.Ma3TextField, MainWindow.Ma3PosSpinner, MainWindow.Ma3TimeSpinner);
        runMarqueeLine(Line4, (short) 3, MainWindow.Ma4TextField, MainWindow.Ma4PosSpinner, MainWindow.Ma4TimeSpinner);
    }

    /**
     * Reads each line's settings once when scheduled; later edits to the fields do not affect a
     * running line.
     */
    private static void runMarqueeLine(final Timer LineTimer, final short Line, JTextField TextField, JSpinner PosSpinner, JSpinner TimeSpinner) {
        final short StartPos = Short.valueOf(PosSpinner.getValue().toString());
        final String StartText = TextField.getText();
        // Time is the step period in milliseconds and must be positive, as scheduleAtFixedRate
        // throws IllegalArgumentException otherwise.
        long Time = Long.valueOf(TimeSpinner.getValue().toString());
        TimerTask printLine = new TimerTask() {
            // Position and text live in the task and change only on the timer's thread, one step
            // per tick.
            short LinePos = StartPos;
            String LineText = StartText;

            @Override
            public void run() {
                // Read on every tick, so LCDs registered or cleared after the start are seen on
                // the next step.
                List<BrickletLCD20x4> tempLcds = ConElement.getConnectedLcds();
                int i = 0;
                try {
                    while (true) {
                        // writeLine(line, position, text); the space after the text blanks the
                        // character that the last step left behind
                        tempLcds.get(i).writeLine(Line, LinePos, LineText + " ");
                        i++;
                    }
                } catch (Exception e) {
                    // The catch runs on every tick, since the loop only ends through an exception;
                    // each tick first moves left, then drops the last character, then cancels.
                    // Starting at position 3 with "AB": writes at 3, 2, 1 and 0, then "A" at 0,
                    // then "" at 0, and the seventh tick cancels the timer.
                    if (LinePos > 0) {
                        LinePos--;
                    } else if (LineText.length() > 0) {
                        LineText = LineText.substring(0, LineText.length() - 1);
                    } else {
                        // Cancelling ends the timer's thread; this is the only place each line
                        // timer stops.
                        LineTimer.cancel();
                    }
                }
            }
        };
        // Runs every Time ms after a first delay of Time ms, on the timer's own thread rather than
        // the Swing thread.
        LineTimer.scheduleAtFixedRate(printLine, Time, Time);
    }

    /**
     * Prints the text and appends it to the log field.
     *
     * @param Text text to log
     */
    public static void AddToLog(String Text) {
        // Text is appended as given with no separator, so callers supply their own newlines.
        System.out.println(Text);
        MainWindow.TextLog.setText(MainWindow.TextLog.getText() + Text);
    }
}
