package velledex;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** Jobs 13 and 14 on the Engine tab: control mode and slider labels. */
public class EngineTest extends ProgramFixture {

    @Test
    public void controlModeSwitchesLabelsAndJoystickCombos() throws Exception {
        connect(0);
        connect(1);
        onEdt(() -> MainWindow.HTControlCombo.setSelectedIndex(1));
        assertEquals("Poti left", MainWindow.jLabel6.getText());
        assertEquals("Poti right", MainWindow.jLabel7.getText());
        assertEquals(0, MainWindow.HTComboLeft.getItemCount());

        onEdt(() -> MainWindow.HTControlCombo.setSelectedIndex(0));
        assertEquals("Joystick left", MainWindow.jLabel6.getText());
        assertEquals("Joystick right", MainWindow.jLabel7.getText());
        assertEquals(Arrays.asList("J0", "J1"), ConnectionTest.items(MainWindow.HTComboLeft));
        assertEquals(Arrays.asList("J0", "J1"), ConnectionTest.items(MainWindow.HTComboRight));
    }

    @Test
    public void sliderLabelsFollowTheirSliders() throws Exception {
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
