/*
 * Builds a small AWT window that shows two Swing labels stacked vertically: a bold heading label
 * above a body label. Both labels are public so other code can set their text. The constructor
 * runs initComponents, which creates the labels, wires the close handler, lays the labels out with
 * GroupLayout and packs the frame. Closing the window only hides it, so the same instance can be
 * shown again.
 */
package velledex;

public class Details extends java.awt.Frame {
    
    /** Creates new form Details */
    public Details() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // The labels must exist before the layout groups below, because the groups hold references
        // to these objects.
        ElementLabel = new javax.swing.JLabel();
        InfoLabel = new javax.swing.JLabel();

        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // The window decoration's close button goes through exitForm instead of the frame's
        // default close behaviour.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        // If a named font family is not installed, AWT substitutes a default logical font, so the
        // window still renders.
        ElementLabel.setFont(new java.awt.Font("Zapfino", java.awt.Font.BOLD, 13));
        ElementLabel.setText("Element...");
        ElementLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        InfoLabel.setFont(new java.awt.Font("Lucida Fax", java.awt.Font.PLAIN, 13));
        InfoLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        InfoLabel.setText("Infos...");
        InfoLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        InfoLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        InfoLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        setLayout(layout);
        // Both labels share one leading column. ElementLabel's preferred width of 631 sets the
        // packed window width, and both labels can stretch up to Short.MAX_VALUE when the frame is
        // widened.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(InfoLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(ElementLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 631, Short.MAX_VALUE)
        );
        // The heading is fixed at 59 pixels high and followed by an unrelated-size gap. The info
        // label prefers 38 pixels and absorbs any extra height when the frame is enlarged.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(ElementLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 59, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(InfoLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 38, Short.MAX_VALUE))
        );
        // Sizes the frame to the preferred sizes above: about 631 wide and 59 plus the gap plus 38
        // tall, plus the frame insets.
        pack();
    }
    
    /** Hides the window */
    private void exitForm(java.awt.event.WindowEvent evt) {
        // Hides the window without dispose, so the native window and the current label text
        // survive for the next setVisible(true).
        setVisible(false);
    }
    
    /**
     * Public fields let outside code write the heading and body text directly, with no setter in
     * between.
     */
    public javax.swing.JLabel ElementLabel;
    public javax.swing.JLabel InfoLabel;
    
}
