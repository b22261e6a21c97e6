/*
 * Builds the main control window and wires its controls to static methods on Velledex. The
 * constructor runs initComponents once. That method creates every component, stores it in a public
 * static field, attaches a listener that forwards to a private handler, and then arranges the
 * panels with GroupLayout from the swing-layout library. Handlers either copy a slider value into
 * its label, switch the HT labels, reset the print-out inputs, or call a Velledex method. That
 * call takes no arguments, except that a table click passes the clicked cell text and a frame
 * index of 0 or 1. Because the components live in static fields, other classes can read and enable
 * them without a reference to the window, but only after construction has filled them in. Closing
 * the window calls DisConnect on both Velledex connections before the program exits.
 */
package velledex;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Main window: a "Setup", "Engine", "LCD" and "IO16" tab set, an action log, and two "FastConnect"
 * frames. Each FastConnect frame has a host field, a port field and a table of connected elements.
 * Event handlers only update labels or hand the click on to Velledex.
 */
public class MainWindow extends JFrame {

    /**
     * Creates new form MainWindow
     */
    public MainWindow() {
        // Every static component field stays null until this call assigns it, so no other class
        // may touch them before a MainWindow exists. Building a second window would replace every
        // field with that window's components.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // All components are created before any of them is configured or laid out. The listener
        // and layout code below can therefore refer to any field without meeting a null, whatever
        // order the sections appear in.
        jInternalFrame2 = new JInternalFrame();
        jScrollPane1 = new JScrollPane();
        TextLog = new JTextArea();
        jInternalFrame3 = new JInternalFrame();
        ButtonConnect_1 = new JButton();
        jLabel28 = new JLabel();
        jScrollPane3 = new JScrollPane();
        ElementTable1 = new JTable();
        TextFieldPort_1 = new JTextField();
        jLabel29 = new JLabel();
        jLabel19 = new JLabel();
        TextFieldIp_1 = new JTextField();
        ButtonReset_1 = new JButton();
        jInternalFrame1 = new JInternalFrame();
        ButtonConnect = new JButton();
        jLabel25 = new JLabel();
        jScrollPane2 = new JScrollPane();
        ElementTable = new JTable();
        TextFieldPort = new JTextField();
        jLabel20 = new JLabel();
        jLabel14 = new JLabel();
        TextFieldIp = new JTextField();
        ButtonReset = new JButton();
        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        jToggleButton2 = new JToggleButton();
        jButton9 = new JButton();
        jButton2 = new JButton();
        ComboMotorLeft = new JComboBox<>();
        ComboMotorRight = new JComboBox<>();
        jLabel4 = new JLabel();
        CheckBoxTorqueMotorLeft = new JCheckBox();
        CheckBoxTorqueMotorRight = new JCheckBox();
        jLabel5 = new JLabel();
        ButtonSetMotors = new JButton();
        jPanel1 = new JPanel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        EngineSliderLeft = new JSlider();
        EngineSliderRight = new JSlider();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        EngineToggle = new JToggleButton();
        StopButton = new JButton();
        jToggleButton3 = new JToggleButton();
        jPanel5 = new JPanel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        HTComboLeft = new JComboBox<>();
        HTComboRight = new JComboBox<>();
        HTControlCombo = new JComboBox<>();
        HTsetButton = new JButton();
        jPanel6 = new JPanel();
        jSlider1 = new JSlider();
        jSlider2 = new JSlider();
        ComboBoxDriveMode = new JComboBox<>();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jPanel3 = new JPanel();
        jLabel12 = new JLabel();
        PoPrint = new JButton();
        PoClear = new JButton();
        PoLiSpinner = new JSpinner();
        PoPosSpinner = new JSpinner();
        PoText = new JTextField();
        jLabel13 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        Ma1TextField = new JTextField();
        Ma1PosSpinner = new JSpinner();
        Ma1TimeSpinner = new JSpinner();
        jLabel18 = new JLabel();
        TimeLabel = new JLabel();
        Ma2TimeSpinner = new JSpinner();
        Ma2PosSpinner = new JSpinner();
        Ma2TextField = new JTextField();
        Ma3TimeSpinner = new JSpinner();
        Ma3PosSpinner = new JSpinner();
        Ma3TextField = new JTextField();
        Ma4TimeSpinner = new JSpinner();
        Ma4PosSpinner = new JSpinner();
        Ma4TextField = new JTextField();
        MaRun = new JButton();
        MaClear = new JButton();
        BackOnBt = new JToggleButton();
        CurOnBt = new JToggleButton();
        BlinkOnBt = new JToggleButton();
        ClearLcdBt = new JButton();
        jPanel4 = new JPanel();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        jButton35 = new JButton();
        jButton36 = new JButton();
        jLabel23 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jComboBox2 = new JComboBox<>();
        jLabel24 = new JLabel();
        jLabel3 = new JLabel();
        jComboBox3 = new JComboBox<>();

        // With EXIT_ON_CLOSE, JFrame first delivers windowClosing to the registered listeners and
        // only then ends the JVM. The disconnect calls in formWindowClosing therefore get to run
        // before exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Robotooor");
        // A WindowAdapter is used so that only windowClosing needs to be overridden. It forwards
        // to formWindowClosing, which closes both connections.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A JInternalFrame starts hidden. These frames sit straight in the content pane rather
        // than in a desktop pane, so setVisible(true) is what makes the log frame appear at all.
        jInternalFrame2.setResizable(true);
        jInternalFrame2.setTitle("Actionlog");
        jInternalFrame2.setVisible(true);

        // The log is drawn as white text on black. Twenty columns set the preferred width that the
        // scroll pane and the main layout start from.
        TextLog.setBackground(new Color(0, 0, 0));
        TextLog.setColumns(20);
        TextLog.setForeground(new Color(255, 255, 255));
        // The text area is placed in the viewport, so long logs scroll inside the frame instead of
        // growing it.
        jScrollPane1.setViewportView(TextLog);

        // The log frame holds just the scroll pane. Horizontally it fills whatever width the frame
        // gets.
        GroupLayout jInternalFrame2Layout = new GroupLayout(jInternalFrame2.getContentPane());
        jInternalFrame2.getContentPane().setLayout(jInternalFrame2Layout);
        jInternalFrame2Layout.setHorizontalGroup(
            jInternalFrame2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jScrollPane1)
        );
        // Vertically the scroll pane prefers 236 pixels and may stretch up to Short.MAX_VALUE. The
        // log frame's height in the main layout therefore starts at about 236 plus its title bar.
        jInternalFrame2Layout.setVerticalGroup(
            jInternalFrame2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
        );

        // This is the second connection frame. It is set visible for the same reason as the log
        // frame, and it mirrors jInternalFrame1 component for component with the _1 suffix.
        jInternalFrame3.setResizable(true);
        jInternalFrame3.setTitle("FastConnect_2");
        jInternalFrame3.setVisible(true);

        // The Connect button of the second frame hands its click to Velledex.clickConnect_1
        // through ButtonConnect_1ActionPerformed. An ActionListener fires on both mouse and
        // keyboard activation.
        ButtonConnect_1.setText("Connect");
        ButtonConnect_1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ButtonConnect_1ActionPerformed(evt);
            }
        });

        // The heading keeps the current font style, adds italic through the bitwise OR, and grows
        // by 7 points. For example, a plain 12-point font becomes a 19-point italic one, and a
        // bold one stays bold as well.
        jLabel28.setFont(jLabel28.getFont().deriveFont(jLabel28.getFont().getStyle() | Font.ITALIC, jLabel28.getFont().getSize() + 7));
        jLabel28.setText("Connected Elements:");

        // The table starts with no rows and three header names. The anonymous subclass overrides
        // the column type and the editability, so users can select cells but never type into them.
        ElementTable1.setModel(new DefaultTableModel(
            new Object [][]{

            },
            new String[]{
                "UID", "Name", "stackID"
            }
        ) {
            // The column index from getColumnClass is used directly as an index into this array.
            // Declaring String for all three columns makes JTable use its plain text renderer for
            // each cell.
            Class[] types = new Class[]{
                String.class, String.class, String.class
            };
            // Every entry is false, so isCellEditable refuses edits in every row. A double-click
            // selects a cell rather than opening an editor.
            boolean[] canEdit = new boolean[]{
                false, false, false
            };

            // This returns the entry at columnIndex. Column 0, for example, gives String.class,
            // the same as the other two.
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            // The row index is ignored. Editability depends only on the column, and here that
            // means never.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // JTable's own mouse handling updates the selection on press. By the time mouseClicked
        // arrives, getSelectedRow and getSelectedColumn already name the clicked cell.
        ElementTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                ElementTable1MouseClicked(evt);
            }
        });
        // The table goes into a scroll pane, which also shows the UID, Name and stackID header
        // row.
        jScrollPane3.setViewportView(ElementTable1);

        // The second frame starts with the same preset as the first: port 4223 on localhost.
        TextFieldPort_1.setText("4223");

        jLabel29.setText("Port");

        jLabel19.setText("Host");

        // The host field is plain text. Nothing in this class validates it or the port before
        // Velledex is called.
        TextFieldIp_1.setText("localhost");

        // setLabel sets the same button text as setText, here "Reset".
        ButtonReset_1.setLabel("Reset");
        ButtonReset_1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ButtonReset_1ActionPerformed(evt);
            }
        });

        // The scroll pane is given a preferred width of 0 but may grow without limit. The frame's
        // width is therefore set by the row above: label, 119-pixel field, a related gap of at
        // least 63 pixels, and the 132-pixel buttons, plus container gaps. The table then
        // stretches to match that width.
        GroupLayout jInternalFrame3Layout = new GroupLayout(jInternalFrame3.getContentPane());
        jInternalFrame3.getContentPane().setLayout(jInternalFrame3Layout);
        jInternalFrame3Layout.setHorizontalGroup(
            jInternalFrame3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jScrollPane3, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .add(jInternalFrame3Layout.createSequentialGroup()
                .add(jInternalFrame3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jInternalFrame3Layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jInternalFrame3Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jInternalFrame3Layout.createSequentialGroup()
                                .add(jLabel29)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(TextFieldPort_1, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE))
                            .add(jInternalFrame3Layout.createSequentialGroup()
                                .add(jLabel19)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(TextFieldIp_1, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.RELATED, 63, Short.MAX_VALUE)
                        .add(jInternalFrame3Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, ButtonConnect_1, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                            .add(GroupLayout.TRAILING, ButtonReset_1, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)))
                    .add(jInternalFrame3Layout.createSequentialGroup()
                        .add(jLabel28)
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // From top to bottom: a fixed 19-pixel gap, the port row and the host row each aligned on
        // their text baselines, a fixed 36-pixel gap, the heading, then the table. The table is
        // last in the sequence and takes up any extra height.
        jInternalFrame3Layout.setVerticalGroup(
            jInternalFrame3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jInternalFrame3Layout.createSequentialGroup()
                .add(19, 19, 19)
                .add(jInternalFrame3Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel29)
                    .add(TextFieldPort_1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(ButtonConnect_1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jInternalFrame3Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel19)
                    .add(TextFieldIp_1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(ButtonReset_1))
                .add(36, 36, 36)
                .add(jLabel28)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jScrollPane3)
                .addContainerGap())
        );

        // This is the first connection frame. It is shown for the same reason as the others and
        // laid out identically to jInternalFrame3.
        jInternalFrame1.setResizable(true);
        jInternalFrame1.setTitle("FastConnect");
        jInternalFrame1.setVisible(true);

        // Connect forwards to Velledex.clickConnect with no arguments.
        ButtonConnect.setText("Connect");
        ButtonConnect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ButtonConnectActionPerformed(evt);
            }
        });

        // This is the same font derivation as jLabel28: current style plus italic, 7 points
        // larger.
        jLabel25.setFont(jLabel25.getFont().deriveFont(jLabel25.getFont().getStyle() | Font.ITALIC, jLabel25.getFont().getSize() + 7));
        jLabel25.setText("Connected Elements:");

        // Same model as ElementTable1: three String columns, read-only, starting empty. Keep the
        // types and canEdit arrays as long as the header array.
        ElementTable.setModel(new DefaultTableModel(
            new Object [][]{

            },
            new String[]{
                "UID", "Name", "stackID"
            }
        ) {
            Class[] types = new Class[]{
                String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Clicks on this table go to ElementTableMouseClicked, which tags them with frame index 0.
        ElementTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                ElementTableMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(ElementTable);

        // The host and port fields start at localhost and 4223. The Connect handler passes neither
        // value, so they reach Velledex only if it reads these static fields.
        TextFieldPort.setText("4223");

        jLabel20.setText("Port");

        jLabel14.setText("Host");

        TextFieldIp.setText("localhost");

        // Reset is wired through an ActionListener to ButtonResetActionPerformed, and from there
        // to Velledex.clickReset.
        ButtonReset.setLabel("Reset");
        ButtonReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ButtonResetActionPerformed(evt);
            }
        });

        // The horizontal layout matches jInternalFrame3's: a zero-preferred-width table sized by
        // the field-and-button row.
        GroupLayout jInternalFrame1Layout = new GroupLayout(jInternalFrame1.getContentPane());
        jInternalFrame1.getContentPane().setLayout(jInternalFrame1Layout);
        jInternalFrame1Layout.setHorizontalGroup(
            jInternalFrame1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .add(jInternalFrame1Layout.createSequentialGroup()
                .add(jInternalFrame1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jInternalFrame1Layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jInternalFrame1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jInternalFrame1Layout.createSequentialGroup()
                                .add(jLabel20)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(TextFieldPort, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE))
                            .add(jInternalFrame1Layout.createSequentialGroup()
                                .add(jLabel14)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(TextFieldIp, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.RELATED, 63, Short.MAX_VALUE)
                        .add(jInternalFrame1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, ButtonConnect, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                            .add(GroupLayout.TRAILING, ButtonReset, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)))
                    .add(jInternalFrame1Layout.createSequentialGroup()
                        .add(jLabel25)
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The vertical layout also matches: fixed 19 and 36 pixel gaps, baseline rows, and a table
        // that takes any extra height.
        jInternalFrame1Layout.setVerticalGroup(
            jInternalFrame1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jInternalFrame1Layout.createSequentialGroup()
                .add(19, 19, 19)
                .add(jInternalFrame1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel20)
                    .add(TextFieldPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(ButtonConnect))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jInternalFrame1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel14)
                    .add(TextFieldIp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(ButtonReset))
                .add(36, 36, 36)
                .add(jLabel25)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jScrollPane2)
                .addContainerGap())
        );

        // With SCROLL_TAB_LAYOUT the four tabs stay on one row. Arrow buttons appear when the pane
        // is narrower than the tab titles, instead of the tabs wrapping onto more rows.
        jTabbedPane1.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

        // Save is a toggle button, so each click flips its selected state as well as firing
        // jToggleButton2ActionPerformed.
        jToggleButton2.setText("Save");
        jToggleButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton2ActionPerformed(evt);
            }
        });

        jButton9.setText("Test");

        jButton2.setLabel("Load");

        jLabel4.setText("Motor1 - left");

        // The two torque checkboxes have no listeners. Their state is read only by code that
        // inspects the static fields.
        CheckBoxTorqueMotorLeft.setText("Change Torque Direction");

        CheckBoxTorqueMotorRight.setText("Change Torque Direction");

        jLabel5.setText("Motor2 - right");

        // Set hands the click to ButtonSetMotorsActionPerformed, which calls
        // Velledex.MotorSaveClick.
        ButtonSetMotors.setText("Set");
        ButtonSetMotors.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ButtonSetMotorsActionPerformed(evt);
            }
        });

        // The Setup panel's horizontal layout has two columns: the left motor label, combo and
        // checkbox, and the right ones. A leading gap of zero to unlimited width pushes the Load,
        // Test and Save buttons against the right edge. Fixed trailing gaps of 210 and 100 pixels
        // keep the right column's label and combo away from that edge.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jButton2, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(jButton9, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jToggleButton2, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(jPanel2Layout.createSequentialGroup()
                                        .add(8, 8, 8)
                                        .add(jLabel4))
                                    .add(ComboMotorLeft, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED, 245, Short.MAX_VALUE))
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(CheckBoxTorqueMotorLeft)
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(ButtonSetMotors)
                                .add(90, 90, 90)))
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                                .add(jLabel5)
                                .add(210, 210, 210))
                            .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                                .add(ComboMotorRight, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                                .add(100, 100, 100))
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(CheckBoxTorqueMotorRight)
                                .addContainerGap())))))
        );
        // Vertically the motor rows sit at the top. A related gap that prefers 303 pixels pushes
        // Test, Save and Load to the bottom. In a parallel sequence, the Set button is placed a
        // fixed 93 pixels from the top.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(17, 17, 17)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel4)
                            .add(jLabel5))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(ComboMotorLeft, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(ComboMotorRight, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(CheckBoxTorqueMotorLeft)
                            .add(CheckBoxTorqueMotorRight))
                        .addPreferredGap(LayoutStyle.RELATED, 303, Short.MAX_VALUE)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jButton9)
                            .add(jToggleButton2))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton2))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(93, 93, 93)
                        .add(ButtonSetMotors)
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Setup is added first, so it is tab index 0 and is the tab shown when the window opens.
        jTabbedPane1.addTab("Setup", jPanel2);

        // The value label is centred above its slider's value. setLabelFor ties it to
        // EngineSliderLeft for accessibility, and it shows "0" until a slider event rewrites it.
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setLabelFor(EngineSliderLeft);
        jLabel8.setText("0");

        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setLabelFor(EngineSliderRight);
        jLabel9.setText("0");

        // The slider runs from -32767 to 32767, symmetric around zero, and is drawn upright. It
        // starts disabled, and since nothing in this class enables it, only outside code can
        // through the static field.
        EngineSliderLeft.setMaximum(32767);
        EngineSliderLeft.setMinimum(-32767);
        EngineSliderLeft.setOrientation(SwingConstants.VERTICAL);
        EngineSliderLeft.setEnabled(false);
        // A ChangeListener fires on every value step while the knob is dragged, so the label
        // follows the knob continuously.
        EngineSliderLeft.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                EngineSliderLeftStateChanged(evt);
            }
        });
        // The PropertyChangeListener fires for bound properties such as "enabled". When outside
        // code enables the slider, the label is refreshed with the value it holds at that moment.
        EngineSliderLeft.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                EngineSliderLeftPropertyChange(evt);
            }
        });

        // The right slider is configured exactly like the left one: ±32767, vertical, disabled,
        // with both kinds of listener feeding jLabel9.
        EngineSliderRight.setMaximum(32767);
        EngineSliderRight.setMinimum(-32767);
        EngineSliderRight.setOrientation(SwingConstants.VERTICAL);
        EngineSliderRight.setEnabled(false);
        EngineSliderRight.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                EngineSliderRightStateChanged(evt);
            }
        });
        EngineSliderRight.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                EngineSliderRightPropertyChange(evt);
            }
        });

        // jLabel1 and jLabel2 name the two sliders. setLabelFor links each caption to its slider
        // for assistive technology.
        jLabel1.setLabelFor(EngineSliderLeft);
        jLabel1.setText("Enigne1");

        jLabel2.setLabelFor(EngineSliderRight);
        jLabel2.setText("Engine2");

        // The engine toggle and the STOP button start disabled and have no listeners here.
        // Whatever acts on them has to go through their static fields.
        EngineToggle.setText("Enigne on");
        EngineToggle.setEnabled(false);

        StopButton.setText("STOP");
        StopButton.setEnabled(false);

        jToggleButton3.setText("Help");

        jLabel6.setText("Joystick left");

        jLabel7.setText("Joystick right");

        // Both HT combos start with the empty model that JComboBox creates by default, and they
        // are disabled. Their items come from outside this class.
        HTComboLeft.setEnabled(false);

        HTComboRight.setEnabled(false);

        // The model's order matters: index 0 is "2 Joystick" and index 1 is "2 Poti".
        // HTControlComboActionPerformed branches on exactly these indices.
        HTControlCombo.setModel(new DefaultComboBoxModel<>(new String[]{"2 Joystick", "2 Poti"}));
        HTControlCombo.setEnabled(false);
        // A JComboBox fires actionPerformed whenever an item is selected, including when the same
        // item is picked again. The handler therefore reruns Velledex.fillHTControl even when the
        // choice is unchanged.
        HTControlCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                HTControlComboActionPerformed(evt);
            }
        });

        // This Set button calls Velledex.controlSaveClick through HTsetButtonActionPerformed.
        HTsetButton.setText("Set");
        HTsetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                HTsetButtonActionPerformed(evt);
            }
        });

        // This slider runs from 1 to 20000 and starts at 15000. Its minimum of 1 keeps a zero
        // value out.
        jSlider1.setMaximum(20000);
        jSlider1.setMinimum(1);
        jSlider1.setPaintLabels(true);
        // setValue runs before the listeners are attached, so no event reports 15000. jLabel26 is
        // therefore given "15000" by hand further down.
        jSlider1.setValue(15000);
        // The change and property listeners both write jSlider1's value into jLabel26, as with the
        // engine sliders.
        jSlider1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });
        jSlider1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jSlider1PropertyChange(evt);
            }
        });

        // The minimum is left at JSlider's default of 0, so this slider covers 0 to 65535 and
        // starts at 10000. As with jSlider1, the value is set before the listeners are added.
        jSlider2.setMaximum(65535);
        jSlider2.setPaintLabels(true);
        jSlider2.setValue(10000);
        jSlider2.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider2StateChanged(evt);
            }
        });
        jSlider2.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jSlider2PropertyChange(evt);
            }
        });

        // The drive mode combo has two entries and no listener. Its selection is visible only to
        // code that reads ComboBoxDriveMode.
        ComboBoxDriveMode.setModel(new DefaultComboBoxModel<>(new String[]{"Drive/Brake", "Drive/Coast"}));

        jLabel10.setText("PWMFrequency:");

        jLabel11.setText("Acceleration:");

        // This hand-set text matches jSlider1's starting value of 15000, since no event fired when
        // that value was set. Change one without the other and the label will show a stale number
        // until the knob moves.
        jLabel26.setText("15000");

        // Likewise, this matches jSlider2's starting value of 10000.
        jLabel27.setText("10000");

        // In jPanel6 both sliders stretch across the panel's width. The caption labels sit in
        // fixed-width slots of 92, 100 and 103 pixels. The drive mode combo is indented a fixed 94
        // pixels, with a trailing gap of 0 to unlimited width that keeps it at its preferred size.
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel6Layout.createSequentialGroup()
                .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel6Layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jSlider2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jSlider1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jPanel6Layout.createSequentialGroup()
                                .add(6, 6, 6)
                                .add(jLabel11, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel27, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .add(0, 0, Short.MAX_VALUE))))
                    .add(jPanel6Layout.createSequentialGroup()
                        .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel6Layout.createSequentialGroup()
                                .add(94, 94, 94)
                                .add(ComboBoxDriveMode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel6Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jLabel10)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel26, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)))
                        .add(0, 202, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // From top to bottom: the drive mode combo, a gap preferring 21 pixels, the frequency
        // caption and value on one baseline, jSlider1, a fixed 14 pixels, the acceleration caption
        // and value, then jSlider2.
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .add(ComboBoxDriveMode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, 21, Short.MAX_VALUE)
                .add(jPanel6Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel10)
                    .add(jLabel26))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSlider1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(14, 14, 14)
                .add(jPanel6Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel11)
                    .add(jLabel27))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSlider2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // jPanel5 puts jPanel6 at its full width. Below it are a column of three 145-pixel combos
        // with their captions, indented 40 pixels. The HT Set button is pushed to the right edge
        // by a zero-to-unlimited gap.
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jPanel5Layout.createSequentialGroup()
                .add(40, 40, 40)
                .add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(HTComboLeft, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .add(HTControlCombo, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .add(HTComboRight, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel5Layout.createSequentialGroup()
                        .add(6, 6, 6)
                        .add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel6)
                            .add(jLabel7))))
                .addContainerGap())
            .add(GroupLayout.TRAILING, jPanel5Layout.createSequentialGroup()
                .add(0, 0, Short.MAX_VALUE)
                .add(HTsetButton))
        );
        // Vertically the control combo comes first, then each caption above its combo, then
        // jPanel6, which takes spare height. The Set button comes last.
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel5Layout.createSequentialGroup()
                .add(HTControlCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel6)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(HTComboLeft, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel7)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(HTComboRight, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(HTsetButton))
        );

        // The Engine panel starts 62 pixels from the left. Next come the left slider at 62 pixels
        // wide, the column holding the toggle and STOP, 18 pixels, and the right slider. jPanel5
        // fills the rest of the width.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(62, 62, 62)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(EngineSliderLeft, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel8, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE))
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel1Layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                                    .add(EngineToggle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(StopButton, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
                                .add(18, 18, 18)
                                .add(EngineSliderRight, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(140, 140, 140)
                                .add(jLabel9, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jLabel1)
                        .add(44, 44, 44)
                        .add(jToggleButton3)
                        .add(33, 33, 33)
                        .add(jLabel2)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Both sliders are pinned at 222 pixels tall. The toggle sits 42 pixels below the caption
        // row and STOP a further 55 below it. A closing container gap that prefers 94 pixels
        // leaves room under the value labels.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel2, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel1, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                            .add(jToggleButton3))
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                                .add(jPanel1Layout.createSequentialGroup()
                                    .add(42, 42, 42)
                                    .add(EngineToggle)
                                    .add(55, 55, 55)
                                    .add(StopButton))
                                .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(EngineSliderRight, GroupLayout.PREFERRED_SIZE, 222, GroupLayout.PREFERRED_SIZE)))
                            .add(jPanel1Layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(EngineSliderLeft, GroupLayout.PREFERRED_SIZE, 222, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel8)
                            .add(jLabel9)))
                    .add(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(94, Short.MAX_VALUE))
        );

        // Engine is the second tab, at index 1.
        jTabbedPane1.addTab("Engine", jPanel1);

        jLabel12.setText("Print out");

        PoPrint.setText("Print");
        // The Print button starts disabled like every other print-out and marquee input, so the
        // checks in its handler skip clicks until outside code enables it.
        PoPrint.setEnabled(false);
        // Print and Clear react to mouseClicked rather than an ActionListener. So they fire on a
        // press and release with the mouse, but not on keyboard activation of the button. A mouse
        // listener hears a disabled button too, so their handlers act only while it is enabled.
        PoPrint.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                PoPrintMouseClicked(evt);
            }
        });

        PoClear.setText("Clear");
        PoClear.setEnabled(false);
        PoClear.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                PoClearMouseClicked(evt);
            }
        });

        // The line spinner holds Short values from 0 to 3 in steps of 1, starting at 0, so
        // getValue returns a Short. The constructor throws IllegalArgumentException if the start
        // value lies outside the bounds.
        PoLiSpinner.setModel(new SpinnerNumberModel(Short.valueOf((short)0), Short.valueOf((short)0), Short.valueOf((short)3), Short.valueOf((short)1)));
        PoLiSpinner.setEnabled(false);

        // The position spinner holds Long values from 0 to 19, twenty positions in all, starting
        // at 0. Code reading it must expect a Long rather than an Integer.
        PoPosSpinner.setModel(new SpinnerNumberModel(Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(19L), Long.valueOf(1L)));
        PoPosSpinner.setEnabled(false);

        // Twenty columns set the field's preferred width, but the layout below forces it to 318
        // pixels regardless.
        PoText.setColumns(20);
        PoText.setEnabled(false);

        jLabel13.setText("Text");

        jLabel15.setText("Position");

        jLabel16.setText("Line");

        jLabel17.setText("Marquee");

        // Each of the four marquee rows has a text field, a Long position spinner of 0 to 19, and
        // a Short time spinner of 10 to 999. All start disabled.
        Ma1TextField.setEnabled(false);

        // Rows 2 to 4 repeat this Long 0 to 19 model, starting at 0, so the positions read the
        // same way in every row.
        Ma1PosSpinner.setModel(new SpinnerNumberModel(Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(19L), Long.valueOf(1L)));
        Ma1PosSpinner.setEnabled(false);

        // Marquee step time in ms: Short 10 to 999 in steps of 1, starting at the minimum of 10.
        Ma1TimeSpinner.setModel(new SpinnerNumberModel(Short.valueOf((short)10), Short.valueOf((short)10), Short.valueOf((short)999), Short.valueOf((short)1)));
        Ma1TimeSpinner.setEnabled(false);

        jLabel18.setText("Position");

        TimeLabel.setText("Time");

        // Each row gets its own model instance. Sharing one SpinnerNumberModel between spinners
        // would make them change together.
        Ma2TimeSpinner.setModel(new SpinnerNumberModel(Short.valueOf((short)10), Short.valueOf((short)10), Short.valueOf((short)999), Short.valueOf((short)1)));
        Ma2TimeSpinner.setEnabled(false);

        Ma2PosSpinner.setModel(new SpinnerNumberModel(Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(19L), Long.valueOf(1L)));
        Ma2PosSpinner.setEnabled(false);

        Ma2TextField.setEnabled(false);

        Ma3TimeSpinner.setModel(new SpinnerNumberModel(Short.valueOf((short)10), Short.valueOf((short)10), Short.valueOf((short)999), Short.valueOf((short)1)));
        Ma3TimeSpinner.setEnabled(false);

        Ma3PosSpinner.setModel(new SpinnerNumberModel(Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(19L), Long.valueOf(1L)));
        Ma3PosSpinner.setEnabled(false);

        Ma3TextField.setEnabled(false);

        Ma4TimeSpinner.setModel(new SpinnerNumberModel(Short.valueOf((short)10), Short.valueOf((short)10), Short.valueOf((short)999), Short.valueOf((short)1)));
        Ma4TimeSpinner.setEnabled(false);

        Ma4PosSpinner.setModel(new SpinnerNumberModel(Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(19L), Long.valueOf(1L)));
        Ma4PosSpinner.setEnabled(false);

        Ma4TextField.setEnabled(false);

        // Run uses an ActionListener, unlike Print and Clear. A disabled button fires no action
        // events, so this handler needs no isEnabled check, and keyboard activation works too.
        MaRun.setText("Run!");
        MaRun.setEnabled(false);
        MaRun.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                MaRunActionPerformed(evt);
            }
        });

        MaClear.setText("Clear");
        MaClear.setEnabled(false);

        // The backlight toggle is enabled from the start and listens for mouseClicked, as Print
        // and Clear do. A click event follows the release that flips the toggle, so its selected
        // state has already changed when BackOnBtMouseClicked runs.
        BackOnBt.setText("Backlight on");
        BackOnBt.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                BackOnBtMouseClicked(evt);
            }
        });

        // A JToggleButton flips its selected state before it fires actionPerformed.
        // Velledex.setCursor therefore sees the new state if it reads CurOnBt.
        CurOnBt.setText("Cursor on");
        CurOnBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CurOnBtActionPerformed(evt);
            }
        });

        // Blink works the same way as the cursor toggle: the state has flipped before
        // Velledex.setBlink is called.
        BlinkOnBt.setText("Blink on");
        BlinkOnBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BlinkOnBtActionPerformed(evt);
            }
        });

        // ClearDisplay is a plain button that calls Velledex.clearLcd. Unlike the print-out
        // inputs, it is enabled from the start.
        ClearLcdBt.setText("ClearDisplay");
        ClearLcdBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ClearLcdBtActionPerformed(evt);
            }
        });

        // The LCD panel lines up each 314-pixel marquee text field with its position and time
        // spinners. The print-out field is slightly wider at 318 pixels. A closing container gap
        // that prefers 315 pixels reserves space on the right. Non-resizable parallel groups make
        // the spinners in a column share one width.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING, false)
                                .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                                    .add(PoClear)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(PoPrint))
                                .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                                    .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING)
                                        .add(jPanel3Layout.createSequentialGroup()
                                            .add(jLabel13)
                                            .add(292, 292, 292))
                                        .add(GroupLayout.LEADING, jPanel3Layout.createSequentialGroup()
                                            .add(PoText, GroupLayout.PREFERRED_SIZE, 318, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.RELATED)))
                                    .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING)
                                        .add(jLabel15)
                                        .add(PoPosSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .add(18, 18, 18)
                                    .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(PoLiSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel16))
                                    .add(11, 11, 11))
                                .add(jPanel3Layout.createSequentialGroup()
                                    .add(147, 147, 147)
                                    .add(jLabel12))
                                .add(jPanel3Layout.createSequentialGroup()
                                    .add(3, 3, 3)
                                    .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING, false)
                                        .add(jPanel3Layout.createSequentialGroup()
                                            .add(Ma1TextField, GroupLayout.PREFERRED_SIZE, 314, GroupLayout.PREFERRED_SIZE)
                                            .add(4, 4, 4)
                                            .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING, false)
                                                .add(jLabel18, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .add(Ma1PosSpinner))
                                            .addPreferredGap(LayoutStyle.RELATED)
                                            .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                                                .add(TimeLabel)
                                                .add(Ma1TimeSpinner)))
                                        .add(jPanel3Layout.createSequentialGroup()
                                            .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                                                .add(jPanel3Layout.createSequentialGroup()
                                                    .add(Ma2TextField, GroupLayout.PREFERRED_SIZE, 314, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.RELATED)
                                                    .add(Ma2PosSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .add(jPanel3Layout.createSequentialGroup()
                                                    .add(Ma3TextField, GroupLayout.PREFERRED_SIZE, 314, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.RELATED)
                                                    .add(Ma3PosSpinner, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                                                .add(jPanel3Layout.createSequentialGroup()
                                                    .add(Ma4TextField, GroupLayout.PREFERRED_SIZE, 314, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.RELATED)
                                                    .add(Ma4PosSpinner, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)))
                                            .addPreferredGap(LayoutStyle.RELATED)
                                            .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING, false)
                                                .add(Ma4TimeSpinner)
                                                .add(Ma3TimeSpinner)
                                                .add(Ma2TimeSpinner)))))
                                .add(jLabel17)
                                .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                                    .add(MaClear)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(MaRun)))
                            .add(jPanel3Layout.createSequentialGroup()
                                .add(BackOnBt, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(CurOnBt, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(BlinkOnBt, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE))))
                    .add(jPanel3Layout.createSequentialGroup()
                        .add(122, 122, 122)
                        .add(ClearLcdBt, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(315, Short.MAX_VALUE))
        );
        // From top to bottom: the print-out captions and inputs, Print and Clear on one baseline,
        // the marquee captions, the four marquee rows, Run and Clear, then a gap preferring 48
        // pixels. ClearDisplay and the three toggles sit at the bottom.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(24, 24, 24)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jPanel3Layout.createSequentialGroup()
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel16)
                            .add(jLabel15))
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel3Layout.createSequentialGroup()
                                .add(6, 6, 6)
                                .add(PoLiSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                                .add(7, 7, 7)
                                .add(PoPosSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .add(jPanel3Layout.createSequentialGroup()
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                                .add(jLabel12)
                                .add(24, 24, 24))
                            .add(GroupLayout.TRAILING, jLabel13))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(PoText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .add(18, 18, 18)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(PoPrint)
                    .add(PoClear))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel3Layout.createSequentialGroup()
                        .add(jLabel17)
                        .add(18, 18, 18))
                    .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel18)
                            .add(TimeLabel))
                        .add(1, 1, 1)))
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, Ma1PosSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, Ma1TimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, Ma1TextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, Ma2PosSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, Ma2TimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, Ma2TextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, Ma3PosSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, Ma3TimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, Ma3TextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, Ma4PosSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, Ma4TimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, Ma4TextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(MaRun)
                    .add(MaClear))
                .addPreferredGap(LayoutStyle.RELATED, 48, Short.MAX_VALUE)
                .add(ClearLcdBt)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(BackOnBt)
                    .add(CurOnBt)
                    .add(BlinkOnBt)))
        );

        // LCD is the third tab, at index 2.
        jTabbedPane1.addTab("LCD", jPanel3);

        jLabel21.setText("Animations");

        jLabel22.setText("!TODO!");

        jButton35.setText("Set");
        jButton35.setEnabled(false);

        jButton36.setText("Light on all");
        jButton36.setEnabled(false);

        jLabel23.setText("Port");

        // All IO16 controls start disabled and have no listeners. The port combo offers A and B,
        // and the pin combo offers the strings "0" to "7", so a reader gets the text, not a
        // number.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{"A", "B"}));
        jComboBox1.setEnabled(false);

        jComboBox2.setModel(new DefaultComboBoxModel<>(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"}));
        jComboBox2.setEnabled(false);

        jLabel24.setText("Pin");

        jLabel3.setText("Value and Direction");

        // The four direction entries are stored in this order. Code that uses the selected index
        // depends on it.
        jComboBox3.setModel(new DefaultComboBoxModel<>(new String[]{"Input - Default", "Input - Pull up", "Output - Low", "Output - High"}));
        jComboBox3.setEnabled(false);

        // In the IO16 panel, the captions sit in a left column and the combos in a non-resizable
        // right column. Two of the combos stretch to the width of the third, which is pinned at
        // 257 pixels.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel4Layout.createSequentialGroup()
                .add(14, 14, 14)
                .add(jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel4Layout.createSequentialGroup()
                        .add(jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel23)
                            .add(jLabel24)
                            .add(jLabel3))
                        .addPreferredGap(LayoutStyle.RELATED, 168, Short.MAX_VALUE)
                        .add(jPanel4Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(jComboBox3, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jComboBox1, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jComboBox2, GroupLayout.PREFERRED_SIZE, 257, GroupLayout.PREFERRED_SIZE)))
                    .add(jPanel4Layout.createSequentialGroup()
                        .add(128, 128, 128)
                        .add(jLabel21, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                        .add(0, 0, Short.MAX_VALUE)))
                .add(208, 208, 208))
            .add(GroupLayout.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jButton36)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton35)
                .add(158, 158, 158))
            .add(jPanel4Layout.createSequentialGroup()
                .add(156, 156, 156)
                .add(jLabel22)
                .addContainerGap())
        );
        // The rows are separated by fixed gaps of 31, 18, 26, 43 and 18 pixels. A closing gap
        // preferring 184 pixels fills the rest.
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel4Layout.createSequentialGroup()
                .add(31, 31, 31)
                .add(jPanel4Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel23)
                    .add(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel4Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel24))
                .add(18, 18, 18)
                .add(jPanel4Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(jComboBox3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(26, 26, 26)
                .add(jPanel4Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton35)
                    .add(jButton36))
                .add(43, 43, 43)
                .add(jLabel21)
                .add(18, 18, 18)
                .add(jLabel22)
                .addContainerGap(184, Short.MAX_VALUE))
        );

        // IO16 is the last tab, at index 3.
        jTabbedPane1.addTab("IO16", jPanel4);

        // Horizontally, a leading gap from zero to unlimited width takes any extra width. The tabs
        // and log share a non-resizable column, so both get the wider one's preferred width. Then
        // come a fixed 30 pixels, the two connection frames at their preferred widths, and a fixed
        // 143-pixel right margin.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(0, 0, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jTabbedPane1)
                    .add(jInternalFrame2))
                .add(30, 30, 30)
                .add(jInternalFrame1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jInternalFrame3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(143, 143, 143))
        );
        // Two independent vertical sequences share the height. One puts the tabs above the log,
        // separated by an unrelated gap. The other puts both connection frames below a container
        // gap, with jInternalFrame3 bottom-aligned against jInternalFrame1.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jTabbedPane1)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jInternalFrame2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jInternalFrame1)
                    .add(GroupLayout.TRAILING, jInternalFrame3))
            )
        );

        // pack sizes the frame to the layout's preferred size. Without it the window would open at
        // zero size until someone set it.
        pack();
    }

    private void jToggleButton2ActionPerformed(ActionEvent evt) {
    }

    /**
     * No host or port is passed. Like every other handler, this runs on the event dispatch thread,
     * so any blocking work inside Velledex.clickConnect holds up the whole window until it
     * returns.
     */
    private void ButtonConnectActionPerformed(ActionEvent evt) {
        Velledex.clickConnect();
   
    }

    /**
     * Connection 0 is closed before connection 1. Both calls finish before EXIT_ON_CLOSE ends the
     * process, because JFrame runs window listeners first.
     */
    private void formWindowClosing(WindowEvent evt) {
        // The index 0 pairs with TinkerCon here, as ElementTableMouseClicked pairs index 0 with
        // the first frame's table.
        Velledex.TinkerCon.DisConnect(0);
        Velledex.TinkerCon_1.DisConnect(1);
    }

    private void ElementTableMouseClicked(MouseEvent evt) {
        // These return the lead selected cell. When nothing is selected they return -1, which the
        // next check handles.
        int col = ElementTable.getSelectedColumn();
        int row = ElementTable.getSelectedRow();
        // A ctrl-click can leave no cell selected; there is nothing to show then.
        if (row == -1 || col == -1) {
            return;
        }
        // The model is read directly. No row sorter is installed, so the selected row is also the
        // model row. Whatever code adds rows must store Strings in them, or this cast throws
        // ClassCastException.
        String text = (String)ElementTable.getModel().getValueAt(row, col);
        // For example, clicking the Name cell of the second row passes that row's Name text with
        // index 0, while a click on its UID cell passes the UID instead.
        Velledex.filterDetails(text,0);
    }

    private void HTControlComboActionPerformed(ActionEvent evt) {

            // Index 0 restores the joystick captions, and index 1 switches both captions to
            // potentiometer wording. Each then passes the same index to Velledex.fillHTControl. An
            // index of -1, meaning no selection, matches neither branch and changes nothing.
            if (HTControlCombo.getSelectedIndex() == 0){
            jLabel6.setText("Joystick left");
            jLabel7.setText("Joystick right");
            Velledex.fillHTControl(0);
        } else if (HTControlCombo.getSelectedIndex() == 1) {
            // Both captions are rewritten before Velledex is called, so the labels already match
            // the mode when fillHTControl runs.
            jLabel6.setText("Poti left");
            jLabel7.setText("Poti right");
            Velledex.fillHTControl(1);
            
        }
    }

    /**
     * String.valueOf prints the signed int value, so a knob at -12000 shows "-12000". The property
     * and change handlers write the same text, so it does not matter which one fires last.
     */
    private void EngineSliderRightPropertyChange(PropertyChangeEvent evt) {
        jLabel9.setText(String.valueOf(EngineSliderRight.getValue()));
        
    }

    /**
     * This fires on each value step while dragging, including one step at a time under the
     * keyboard arrows.
     */
    private void EngineSliderRightStateChanged(ChangeEvent evt) {
        jLabel9.setText(String.valueOf(EngineSliderRight.getValue()));
    }

    /**
     * This matches the right slider's handler, writing EngineSliderLeft's value into jLabel8.
     */
    private void EngineSliderLeftPropertyChange(PropertyChangeEvent evt) {
        jLabel8.setText(String.valueOf(EngineSliderLeft.getValue()));
    }

    private void EngineSliderLeftStateChanged(ChangeEvent evt) {
        jLabel8.setText(String.valueOf(EngineSliderLeft.getValue()));
    }

    /**
     * Reset passes nothing either. Any reset of the table or fields is up to Velledex.clickReset.
     */
    private void ButtonResetActionPerformed(ActionEvent evt) {
        Velledex.clickReset();
    }

    /**
     * jLabel26 mirrors jSlider1. For example, moving the knob to 8000 sets the text to "8000".
     */
    private void jSlider1PropertyChange(PropertyChangeEvent evt) {
        jLabel26.setText(String.valueOf(jSlider1.getValue()));
    }

    private void jSlider1StateChanged(ChangeEvent evt) {
        jLabel26.setText(String.valueOf(jSlider1.getValue()));
    }

    /**
     * jLabel27 mirrors jSlider2 over its full 0 to 65535 range.
     */
    private void jSlider2PropertyChange(PropertyChangeEvent evt) {
        jLabel27.setText(String.valueOf(jSlider2.getValue()));
    }

    private void jSlider2StateChanged(ChangeEvent evt) {
        jLabel27.setText(String.valueOf(jSlider2.getValue()));
    }

    private void PoPrintMouseClicked(MouseEvent evt) {
        // A mouse listener still hears clicks on a disabled button, so this early return is what
        // keeps a disabled Print from reaching Velledex.printOut.
        if (!PoPrint.isEnabled()) {
            return;
        }
            // No text, line or position is passed. Velledex.printOut has to read PoText,
            // PoLiSpinner and PoPosSpinner itself.
            Velledex.printOut();
    }

    private void PoClearMouseClicked(MouseEvent evt) {
        // This check does the same for Clear: a click on a disabled button leaves the inputs
        // untouched.
        if (!PoClear.isEnabled()) {
            return;
        }
        // The text is emptied and both spinners return to their minimum of 0, which is also their
        // starting value. The display is not touched; only the inputs are reset.
        PoText.setText("");
        // Each value keeps its model's type, Short for the line and Long for the position.
        PoLiSpinner.setValue((short) 0);
        PoPosSpinner.setValue(0L);
    }

    /**
     * There is no enabled check here, since the toggle starts enabled and nothing in this class
     * disables it.
     */
    private void BackOnBtMouseClicked(MouseEvent evt) {
        Velledex.setLcdBacklight();
    }

    /**
     * The ActionListener fires on both mouse and keyboard activation, after the toggle has
     * flipped.
     */
    private void CurOnBtActionPerformed(ActionEvent evt) {
        Velledex.setCursor();
    }

    private void BlinkOnBtActionPerformed(ActionEvent evt) {
        Velledex.setBlink();
    }

    /**
     * ClearDisplay calls Velledex.clearLcd without touching any print-out or marquee input.
     */
    private void ClearLcdBtActionPerformed(ActionEvent evt) {
        Velledex.clearLcd();
    }

    /**
     * Run passes no arguments, so the four marquee rows' text, position and time values reach
     * Velledex only through their static fields.
     */
    private void MaRunActionPerformed(ActionEvent evt) {
        Velledex.runMarquee();
    }

    /**
     * This is the second frame's counterpart of ButtonConnectActionPerformed.
     */
    private void ButtonConnect_1ActionPerformed(ActionEvent evt) {
        Velledex.clickConnect_1();
    }

    private void ElementTable1MouseClicked(MouseEvent evt) {
                // As in ElementTableMouseClicked, both indices are -1 when no cell is selected,
                // and the guard below returns before the model is read.
                int col = ElementTable1.getSelectedColumn();
        int row = ElementTable1.getSelectedRow();
        // A ctrl-click can leave no cell selected; there is nothing to show then.
        if (row == -1 || col == -1) {
            return;
        }
        String text = (String)ElementTable1.getModel().getValueAt(row, col);
        // Index 1 ties this table to the second FastConnect frame, as ElementTableMouseClicked does
        // with 0.
        Velledex.filterDetails(text,1);
    }

    private void ButtonReset_1ActionPerformed(ActionEvent evt) {
                        // Reset for the second frame calls the _1 counterpart of clickReset.
                        Velledex.clickReset_1();
    }

    /**
     * The control mapping chosen in the HT combos is handed on to Velledex.controlSaveClick.
     */
    private void HTsetButtonActionPerformed(ActionEvent evt) {
        Velledex.controlSaveClick();
    }

    /**
     * Motor choices and torque-direction boxes are read by Velledex.MotorSaveClick, not here.
     */
    private void ButtonSetMotorsActionPerformed(ActionEvent evt) {
        Velledex.MotorSaveClick();
    }


    // Variables declaration
    public static JToggleButton BackOnBt;
    /**
     * Every component is a public static field assigned once in initComponents. Any class in the
     * program can read or change the widgets, but each field is null before the window exists.
     */
    public static JToggleButton BlinkOnBt;
    public static JButton ButtonConnect;
    public static JButton ButtonConnect_1;
    public static JButton ButtonReset;
    public static JButton ButtonReset_1;
    public static JButton ButtonSetMotors;
    public static JCheckBox CheckBoxTorqueMotorLeft;
    public static JCheckBox CheckBoxTorqueMotorRight;
    public static JButton ClearLcdBt;
    public static JComboBox ComboBoxDriveMode;
    public static JComboBox ComboMotorLeft;
    public static JComboBox ComboMotorRight;
    public static JToggleButton CurOnBt;
    /**
     * ElementTable belongs to the first frame and ElementTable1 to the second. Their click
     * handlers tag cell text with index 0 and 1 respectively.
     */
    public static JTable ElementTable;
    public static JTable ElementTable1;
    /**
     * Both engine sliders hold ints from -32767 to 32767 and start disabled.
     */
    public static JSlider EngineSliderLeft;
    public static JSlider EngineSliderRight;
    public static JToggleButton EngineToggle;
    public static JComboBox HTComboLeft;
    public static JComboBox HTComboRight;
    public static JComboBox HTControlCombo;
    public static JButton HTsetButton;
    public static JLabel TimeLabel;
    /**
     * The marquee time spinners hold Short values from 10 to 999, and the position spinners hold
     * Long values from 0 to 19. Readers should cast to Number or to those exact types.
     */
    public static JSpinner Ma1TimeSpinner;
    public static JSpinner Ma1PosSpinner;
    public static JTextField Ma1TextField;
    public static JSpinner Ma2TimeSpinner;
    public static JSpinner Ma2PosSpinner;
    public static JTextField Ma2TextField;
    public static JSpinner Ma3TimeSpinner;
    public static JSpinner Ma3PosSpinner;
    public static JTextField Ma3TextField;
    public static JSpinner Ma4TimeSpinner;
    public static JSpinner Ma4PosSpinner;
    public static JTextField Ma4TextField;
    public static JButton MaClear;
    public static JButton MaRun;
    public static JButton PoClear;
    /**
     * PoLiSpinner yields a Short from 0 to 3, and PoPosSpinner a Long from 0 to 19.
     */
    public static JSpinner PoLiSpinner;
    public static JSpinner PoPosSpinner;
    public static JButton PoPrint;
    public static JTextField PoText;
    public static JButton StopButton;
    public static JTextField TextFieldIp;
    public static JTextField TextFieldIp_1;
    public static JTextField TextFieldPort;
    public static JTextField TextFieldPort_1;
    /**
     * TextLog is the text area inside the log frame. Any class can append to it through this
     * field.
     */
    public static JTextArea TextLog;
    public static JButton jButton2;
    public static JButton jButton35;
    public static JButton jButton36;
    public static JButton jButton9;
    public static JComboBox jComboBox1;
    public static JComboBox jComboBox2;
    public static JComboBox jComboBox3;
    public static JInternalFrame jInternalFrame1;
    public static JInternalFrame jInternalFrame2;
    public static JInternalFrame jInternalFrame3;
    public static JLabel jLabel1;
    public static JLabel jLabel10;
    public static JLabel jLabel11;
    public static JLabel jLabel12;
    public static JLabel jLabel13;
    public static JLabel jLabel14;
    public static JLabel jLabel15;
    public static JLabel jLabel16;
    public static JLabel jLabel17;
    public static JLabel jLabel18;
    public static JLabel jLabel19;
    public static JLabel jLabel2;
    public static JLabel jLabel20;
    public static JLabel jLabel21;
    public static JLabel jLabel22;
    public static JLabel jLabel23;
    public static JLabel jLabel24;
    public static JLabel jLabel25;
    public static JLabel jLabel26;
    public static JLabel jLabel27;
    public static JLabel jLabel28;
    public static JLabel jLabel29;
    public static JLabel jLabel3;
    public static JLabel jLabel4;
    public static JLabel jLabel5;
    public static JLabel jLabel6;
    public static JLabel jLabel7;
    public static JLabel jLabel8;
    public static JLabel jLabel9;
    public static JPanel jPanel1;
    public static JPanel jPanel2;
    public static JPanel jPanel3;
    public static JPanel jPanel4;
    public static JPanel jPanel5;
    public static JPanel jPanel6;
    public static JScrollPane jScrollPane1;
    public static JScrollPane jScrollPane2;
    public static JScrollPane jScrollPane3;
    /**
     * jSlider1 and jSlider2 feed jLabel26 and jLabel27. Their starting values are mirrored by hand
     * in those labels.
     */
    public static JSlider jSlider1;
    public static JSlider jSlider2;
    public static JTabbedPane jTabbedPane1;
    public static JToggleButton jToggleButton2;
    public static JToggleButton jToggleButton3;
}
