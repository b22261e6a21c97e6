package velledex;

import com.tinkerforge.IPConnection;

import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Holds one IPConnection and its host and port. whichCon selects which listener and which element
 * table belong to this instance.
 */
public class Tinker {

    ///VARIABLES////\\\\\\\\\\
    private Boolean isConnected = false;
    private String host = "localhost";
    private int port = 4223;
    private IPConnection ipcon;
    public int whichCon;

    /**
     *
     *
     * @param whichConn which connection to connect
     * @return false if a new connection was set up
     */
    public Boolean Connect(int whichConn) {
        // The return value is the inverse of setConnection: false when a new connection was
        // opened, true when already connected or when opening failed.
        whichCon = whichConn;
        if (setConnection()) {
            return false;
        }
        return true;
    }

    /**
     *
     * @param which disconnect which connection
     */
    public void DisConnect(int which) {
        JTable tempTable = null;
        if (which == 1) {
            tempTable = MainWindow.ElementTable1;
        } else {
            tempTable = MainWindow.ElementTable;
        }
        try {
            // destroy runs first. If it throws, the table is not cleared and isConnected stays
            // true.
            ipcon.destroy();
            int numrows = ((DefaultTableModel) tempTable.getModel()).getRowCount();
            // Rows are removed from last to first so the remaining indices stay valid while
            // removing.
            for (int i = numrows - 1; i >= 0; i--) {
                ((DefaultTableModel) tempTable.getModel()).removeRow(i);
            }
            isConnected = false;
        } catch (Exception e) {
        }
    }

    /**
     *
     *
     * @param Host will be IP-Adress in Network
     */
    public void setHost(String Host) {
        host = Host;
    }

    /**
     *
     *
     * @param Port will be Port in Network
     */
    public void setPort(int Port) {
        port = Port;
    }

    /**
     *
     *
     * @return host
     */
    public String getHost() {
        return host;
    }

    /**
     *
     *
     * @return port
     */
    public int getPort() {
        return port;
    }

    /**
     *
     *will be called by Connect() to setConnection
     * @return true if a new connection was opened
     */
    private Boolean setConnection() {
        // An instance that is already connected keeps its existing IPConnection and opens no
        // second one.
        if (isConnected) {
            return false;
        }
        try {
            // If the constructor throws IOException, isConnected stays false and no listener is
            // registered.
            ipcon = new IPConnection(host, port);
            //wenn Connection keinen Error verurscht, dann this -> (getConnElements new EnumerateListener) wird aufgecalled
            // The register gets the connection before the enumeration, whose answers add to it.
            if (whichCon == 0) {
                Velledex.ConElement.init(ipcon);
                ipcon.enumerate(getConnElements);
            }
            if (whichCon == 1) {
                Velledex.ConElement_1.init(ipcon);
                ipcon.enumerate(getConnElements_1);
            }
        } catch (IOException e) {
            return false;
        }
        isConnected = true;
        return true;
    }

    /**
     *
     * @return ipConnection
     */
    public IPConnection getConnection() {
        return ipcon;
    }

    //Enumerate-Listener (Watchdog)
    public IPConnection.EnumerateListener getConnElements = new IPConnection.EnumerateListener() {
        public void enumerate(String uid, String name, short stackID, boolean isNew) {
            // A new device adds a table row and is sorted into ConElement. Otherwise the whole
            // table is cleared and an error dialog is shown.
            JTable tempTable = MainWindow.ElementTable;
            //wenn etwas hinzugefügt wird, wird in TabellenModel hinzugefügt
            if (isNew) {
                ((DefaultTableModel) tempTable.getModel()).addRow(new Object[]{uid, name, String.valueOf(stackID)});
                Velledex.filter(uid, name, stackID, 0);
            } else {
                int numrows = ((DefaultTableModel) tempTable.getModel()).getRowCount();
                for (int i = numrows - 1; i >= 0; i--) {
                    ((DefaultTableModel) tempTable.getModel()).removeRow(i);
                }
                //Verlust von Verbindung zu IPCon oder Element abgezogen
                JOptionPane.showMessageDialog(null, "An Error occurred:\n" + "Connection lost ore some Components missing...", "Error", JOptionPane.ERROR_MESSAGE);
            }
            Velledex.AddToLog("Brick/let hinzugefügt/entfernt!\nUID: " + uid + "\n" + "Name: " + name + "\n" + "stackID: " + stackID + "\n" + "isNew: " + isNew + "\n" + "\n");

        }
    };
    public IPConnection.EnumerateListener getConnElements_1 = new IPConnection.EnumerateListener() {
        public void enumerate(String uid, String name, short stackID, boolean isNew) {
            // Works like getConnElements but for connection 1's table and ConElement_1. On removal
            // it clears the table without showing a dialog.
            JTable tempTable = MainWindow.ElementTable1;
            if (isNew) {
                ((DefaultTableModel) tempTable.getModel()).addRow(new Object[]{uid, name, String.valueOf(stackID)});
                Velledex.filter(uid, name, stackID, 1);
            } else {
                int numrows = ((DefaultTableModel) tempTable.getModel()).getRowCount();
                for (int i = numrows - 1; i >= 0; i--) {
                    ((DefaultTableModel) tempTable.getModel()).removeRow(i);
                }
            }
            Velledex.AddToLog("Brick/let hinzugefügt/entfernt!\nUID: " + uid + "\n" + "Name: " + name + "\n" + "stackID: " + stackID + "\n" + "isNew: " + isNew + "\n" + "\n");

        }
    };
}
