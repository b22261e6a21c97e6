/*
 * Keeps a register of Tinkerforge devices attached through one IPConnection, with a list of device
 * objects and a list of UID strings for each device type. init must be called with the connection
 * before any add method; until then the connection field is null, and addDevice throws a
 * NullPointerException. Each add method builds the device from its UID, registers it on the
 * connection, then appends the device and its UID to the matching pair of lists. Because both
 * appends happen together, index i of a device list and index i of its UID list describe the same
 * device. clear empties the register but keeps the connection.
 */
package velledex;

import com.tinkerforge.BrickDC;
import com.tinkerforge.BrickMaster;
import com.tinkerforge.BrickletAmbientLight;
import com.tinkerforge.BrickletDistanceIR;
import com.tinkerforge.BrickletHumidity;
import com.tinkerforge.BrickletIO16;
import com.tinkerforge.BrickletJoystick;
import com.tinkerforge.BrickletLCD20x4;
import com.tinkerforge.BrickletLinearPoti;
import com.tinkerforge.BrickletTemperature;
import com.tinkerforge.IPConnection;

import java.util.ArrayList;
import java.util.List;

public class Elements {
    
    /**
     * Set only by init, and shared by every add method for registering devices.
     */
    private IPConnection Connection;
    
    /**
     * Each device list is paired with the UID list below it by index. No add method checks for an
     * existing UID, so adding the same UID twice leaves two entries in both lists.
     */
    private List<BrickMaster> ConnectedMasters = new ArrayList<BrickMaster>();
    private List<String> ConnectedMastersUids = new ArrayList<String>();
    
    private List<BrickDC> ConnectedDCs = new ArrayList<BrickDC>();
    private List<String> ConnectedDCsUids = new ArrayList<String>();
    
    private List<BrickletAmbientLight> ConnectedLights = new ArrayList<BrickletAmbientLight>();
    private List<String> ConnectedLightsUids = new ArrayList<String>();
    
    private List<BrickletDistanceIR> ConnectedDistances = new ArrayList<BrickletDistanceIR>();
    private List<String> ConnectedDistancesUids = new ArrayList<String>();
    
    private List<BrickletHumidity> ConnectedHumiditys = new ArrayList<BrickletHumidity>();
    private List<String> ConnectedHumiditysUids = new ArrayList<String>();
    
    private List<BrickletIO16> ConnectedIO16s = new ArrayList<BrickletIO16>();
    private List<String> ConnectedIO16sUids = new ArrayList<String>();

    private List<BrickletJoystick> ConnectedJoysticks = new ArrayList<BrickletJoystick>();
    private List<String> ConnectedJoysticksUids = new ArrayList<String>();
    
    private List<BrickletLCD20x4> ConnectedLcds = new ArrayList<BrickletLCD20x4>();
    private List<String> ConnectedLcdsUids = new ArrayList<String>();
    
    private List<BrickletLinearPoti> ConnectedLinearPotis = new ArrayList<BrickletLinearPoti>();
    private List<String> ConnectedLinearPotisUids = new ArrayList<String>();
    
    private List<BrickletTemperature> ConnectedTemperatures = new ArrayList<BrickletTemperature>();
    private List<String> ConnectedTemperaturesUids = new ArrayList<String>();
    
    
    
    
    public Elements () {
    }
    
    public void init (IPConnection con) {
        Connection = con;
    }
    
    /**
     * Assigns fresh lists rather than emptying the old ones, so lists handed out earlier by the
     * getters keep their old contents and are no longer tied to this register. Nothing is called
     * on the connection here, so devices already added to it stay registered there.
     */
    public void clear () {
        ConnectedMasters = new ArrayList<BrickMaster>();
        ConnectedMastersUids = new ArrayList<String>();
        
        ConnectedDCs = new ArrayList<BrickDC>();
        ConnectedDCsUids = new ArrayList<String>();
        
        ConnectedLights = new ArrayList<BrickletAmbientLight>();
        ConnectedLightsUids = new ArrayList<String>();
        
        ConnectedDistances = new ArrayList<BrickletDistanceIR>();
        ConnectedDistancesUids = new ArrayList<String>();
        
        ConnectedHumiditys = new ArrayList<BrickletHumidity>();
        ConnectedHumiditysUids = new ArrayList<String>();
        
        ConnectedIO16s = new ArrayList<BrickletIO16>();
        ConnectedIO16sUids = new ArrayList<String>();
        
        ConnectedJoysticks = new ArrayList<BrickletJoystick>();
        ConnectedJoysticksUids = new ArrayList<String>();
        
        ConnectedLcds = new ArrayList<BrickletLCD20x4>();
        ConnectedLcdsUids = new ArrayList<String>();
        
        ConnectedLinearPotis = new ArrayList<BrickletLinearPoti>();
        ConnectedLinearPotisUids = new ArrayList<String>();
        
        ConnectedTemperatures = new ArrayList<BrickletTemperature>();
        ConnectedTemperaturesUids = new ArrayList<String>();
    }
    
    private void showMaster (String UID) {
    }
    
    private void showDC (String UID) {
    }
    
    private void showLight (String UID) {
    }
    
    private void showDistance (String UID) {
    }
    
    private void showHumidity (String UID) {
    }
    
    private void showIO16 (String UID) {
    }
    private void showJoystick (String UID) {
    }
    
    private void showLCD20x4 (String UID) {
    }
    
    private void showLinearPoti (String UID) {
    }
    
    private void showTemperature (String UID) {
    }
    
    /**
     * Every add method below follows this same pattern for its own device type. For example,
     * addMaster("a") followed by addMaster("b") leaves master b at index 1 of ConnectedMasters and
     * "b" at index 1 of ConnectedMastersUids.
     */
    public BrickMaster addMaster (String UID) throws IPConnection.TimeoutException{
        BrickMaster master = new BrickMaster(UID);
        // Registration comes before the list appends, so if addDevice throws TimeoutException
        // neither list is touched and no half-filled pair is left behind.
        Connection.addDevice(master);
        ConnectedMasters.add(master);
        ConnectedMastersUids.add(UID);
        return master;
    }
    
    /**
     * Same pattern as addMaster, for DC bricks and the ConnectedDCs pair of lists.
     */
    public BrickDC addDC (String UID) throws IPConnection.TimeoutException{
        BrickDC DC = new BrickDC(UID);
        Connection.addDevice(DC);
        ConnectedDCs.add(DC);
        ConnectedDCsUids.add(UID);
        return DC;
    }
    
    public BrickletAmbientLight addLight (String UID) throws IPConnection.TimeoutException{
        BrickletAmbientLight Light = new BrickletAmbientLight(UID);
        Connection.addDevice(Light);
        ConnectedLights.add(Light);
        ConnectedLightsUids.add(UID);
        return Light;
    }
    
    public BrickletDistanceIR addDistance (String UID) throws IPConnection.TimeoutException{
        BrickletDistanceIR distance = new BrickletDistanceIR(UID);
        Connection.addDevice(distance);
        ConnectedDistances.add(distance);
        ConnectedDistancesUids.add(UID);
        return distance;
    }
    
    public BrickletHumidity addHumidity (String UID) throws IPConnection.TimeoutException{
        BrickletHumidity Humidity = new BrickletHumidity(UID);
        Connection.addDevice(Humidity);
        ConnectedHumiditys.add(Humidity);
        ConnectedHumiditysUids.add(UID);
        return Humidity;
    }

    /**
     * Same pattern as addMaster, for IO16 bricklets.
     */
    public BrickletIO16 addIO16 (String UID) throws IPConnection.TimeoutException{
        BrickletIO16 IO16 = new BrickletIO16(UID);
        Connection.addDevice(IO16);
        ConnectedIO16s.add(IO16);
        ConnectedIO16sUids.add(UID);
        return IO16;
    }
    
    public BrickletJoystick addJoystick (String UID) throws IPConnection.TimeoutException{
        BrickletJoystick Joystick = new BrickletJoystick(UID);
        Connection.addDevice(Joystick);
        ConnectedJoysticks.add(Joystick);
        ConnectedJoysticksUids.add(UID);
        return Joystick;
    }
    
    /**
     * Same pattern as addMaster. The LCD goes into the ConnectedLcds pair, so its getters use
     * "Lcds" rather than the method's "LCD20x4" name.
     */
    public BrickletLCD20x4 addLCD20x4 (String UID) throws IPConnection.TimeoutException{
        BrickletLCD20x4 LCD = new BrickletLCD20x4(UID);
        Connection.addDevice(LCD);
        ConnectedLcds.add(LCD);
        ConnectedLcdsUids.add(UID);
        return LCD;
    }
    
    public BrickletLinearPoti addLinearPoti (String UID) throws IPConnection.TimeoutException{
        BrickletLinearPoti Poti = new BrickletLinearPoti(UID);
        Connection.addDevice(Poti);
        ConnectedLinearPotis.add(Poti);
        ConnectedLinearPotisUids.add(UID);
        return Poti;
    }
    
    public BrickletTemperature addTemperature (String UID) throws IPConnection.TimeoutException{
        BrickletTemperature Temperature = new BrickletTemperature(UID);
        Connection.addDevice(Temperature);
        ConnectedTemperatures.add(Temperature);
        ConnectedTemperaturesUids.add(UID);
        return Temperature;
    }
    
    /**
     * Returns the live internal list, not a copy. Changes made by the caller change
     * this register and can break the index match with the UID list. The same applies to every
     * getter below.
     */
    public List<BrickMaster> getConnectedMasters () {
        return ConnectedMasters;
    }
    
    /**
     * Typed like the masters getter, so callers get BrickDC elements without a cast.
     */
    public List<BrickDC> getConnectedDCs () {
        return ConnectedDCs;
    }
    
    /**
     * Returned as a raw List, so elements come back as Object and callers must cast them to
     * BrickletAmbientLight. The other raw-typed getters below work the same way for their own
     * device types.
     */
    public List getConnectedLights () {
        return ConnectedLights;
    }
    
    public List getConnectedDistances () {
        return ConnectedDistances;
    }
    
    public List getConnectedHumiditys () {
        return ConnectedHumiditys;
    }

    public List getConnectedIO16s () {
        return ConnectedIO16s;
    }

    /**
     * Typed getter, so callers get BrickletJoystick elements without a cast.
     */
    public List<BrickletJoystick> getConnectedJoysticks () {
        return ConnectedJoysticks;
    }
    
    public List<BrickletLCD20x4> getConnectedLcds () {
        return ConnectedLcds;
    }
    
    public List getConnectedLinearPotis () {
        return ConnectedLinearPotis;
    }
    
    public List getConnectedTemperatures () {
        return ConnectedTemperatures;
    }
    
    /**
     * The UID getters all return raw Lists whose elements are Strings. Each one is index-aligned
     * with the device list of the same type for as long as only the add methods and clear change
     * them.
     */
    public List getConnectedMastersUids () {
        return ConnectedMastersUids;
    }
    
    public List getConnectedDCsUids () {
        return ConnectedDCsUids;
    }
    
    public List getConnectedLightsUids () {
        return ConnectedLightsUids;
    }
    
    public List getConnectedDistancesUids () {
        return ConnectedDistancesUids;
    }
    
    public List getConnectedHumiditysUids () {
        return ConnectedHumiditysUids;
    }

    public List getConnectedIO16sUids () {
        return ConnectedIO16sUids;
    }

    public List getConnectedJoysticksUids () {
        return ConnectedJoysticksUids;
    }
    
    public List getConnectedLcdsUids () {
        return ConnectedLcdsUids;
    }
    
    public List getConnectedLinearPotisUids () {
        return ConnectedLinearPotisUids;
    }
    
    public List getConnectedTemperaturesUids () {
        return ConnectedTemperaturesUids;
    }
    
}
