/*
 * Binds two joysticks to two DC motors through static state. The setters store devices, direction
 * signs and motor settings, and initJoys then configures the hardware and registers one listener
 * per joystick. Each listener turns its joystick's y position into a velocity for its own motor
 * and logs the position, so every setter must run before initJoys.
 */
package velledex;

import com.tinkerforge.BrickDC;
import com.tinkerforge.BrickletJoystick;

public class control {


    /**
     * Static, so the whole program shares one pair of motors and joysticks.
     */
    private static BrickDC motor0, motor1;
    /**
     * "-" reverses that motor's direction against the one its listener gives it.
     */
    private static String motor0Vorzeichen = "+", motor1Vorzeichen = "+";
    /**
     * These settings stay 0 unless setMotor0Settings or setMotor1Settings runs first, and only
     * initJoys sends them to the motors.
     */
    private static int motor0PWMFrequency, motor1PWMFrequency;
    private static short motor0Drivemode, motor1Drivemode;
    private static int motor0Acceleration, motor1Acceleration;
    private static BrickletJoystick Joy0, Joy1;
    

    public static void setMotor0(BrickDC tempMotor, String tempVorzeichen) {
        motor0 = tempMotor;
        motor0Vorzeichen = tempVorzeichen;
    }

    public static void setMotor1(BrickDC tempMotor, String tempVorzeichen) {
        motor1 = tempMotor;
        motor1Vorzeichen = tempVorzeichen;
    }

    /**
     * The values are only stored here, so calling this after initJoys does not change the running
     * motor.
     */
    public static void setMotor0Settings(int PWMFrequency, short drivemode, int Acceleration) {
        motor0PWMFrequency = PWMFrequency;
        motor0Drivemode = drivemode;
        motor0Acceleration = Acceleration;
    }

    public static void setMotor1Settings(int PWMFrequency, short drivemode, int Acceleration) {
        motor1PWMFrequency = PWMFrequency;
        motor1Drivemode = drivemode;
        motor1Acceleration = Acceleration;
    }

    public static void setJoy0(BrickletJoystick tempJoy) {
        Joy0 = tempJoy;
    }
    
    public static void setJoy1(BrickletJoystick tempJoy){
        Joy1=tempJoy;
    }
    
    /**
     * Any motor or joystick left unset causes a NullPointerException here, and each call adds
     * another listener to each joystick.
     */
    public static void initJoys() {
        Joy0.setDebouncePeriod(200L);
        Joy1.setDebouncePeriod(200L);

        motor0.setPWMFrequency(motor0PWMFrequency);
        motor0.setDriveMode(motor0Drivemode);
        motor0.enable();
        motor0.setAcceleration(motor0Acceleration);


        motor1.setPWMFrequency(motor1PWMFrequency);
        motor1.setDriveMode(motor1Drivemode);
        motor1.enable();
        motor1.setAcceleration(motor1Acceleration);






        // 'i': fire the callback whenever the position lies inside the full -100..100 range
        Joy0.setPositionCallbackThreshold('i', (short) -100, (short) 100, (short) -100, (short) 100);
        Joy1.setPositionCallbackThreshold('i', (short) -100, (short) 100, (short) -100, (short) 100);
        
        // joystick y (-100..100) is scaled to the motor velocity range; motor0 runs inverted
        Joy0.addListener(new BrickletJoystick.PositionReachedListener() {
            public void positionReached(short x, short y) {
                // 327 maps y of -100..100 to about ±32700, just inside the short range; for y =
                // 100, motor0 gets -32700, or 32700 when its sign is "-".
                motor0.setVelocity((short) (327 * y*-1 * (motor0Vorzeichen.equals("-") ? -1 : 1)));
                // Only y drives the motor, and x is logged alongside it.
                Velledex.AddToLog("\n\n\nMotor0: X: " + x + "Y:" + y);
            }

        });
        
        Joy1.addListener(new BrickletJoystick.PositionReachedListener() {
            public void positionReached(short x, short y) {
                // Unlike motor0, y is not negated here: y = -50 gives 327 * -50 = -16350, or 16350
                // when the sign is "-".
                motor1.setVelocity((short) (327 * y * (motor1Vorzeichen.equals("-") ? -1 : 1)));
                Velledex.AddToLog("\n\n\nMotor1: X: " + x + "Y:" + y);
            }

        });
    }

}
