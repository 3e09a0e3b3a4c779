/*
 * Wraps SharedPreferences for three private preference files: phone configuration (token,
 * credentials, registration and logout flags, ids, tolerance), the last saved location, and the
 * paired printer. Each setter opens the file, writes its keys through an Editor and applies them.
 * Each getter reads the keys back with fixed defaults and packs them into a value object
 * (PhoneConfig, Location or Printer). All key and file names are private constants, so reads and
 * writes must go through this class to stay consistent.
 */
package com.galriza.androidseedproject.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

public class PrefClass {
    /**
     * These three names select separate preference files, so the same key string in different
     * files does not collide.
     */
    private static final String PHONE_CONFIG = "_PHONE_CONFIG";
    private static final String PREF_FILE_NAME_LOCATION = "_FORM_DATA_LOCATION";
    private static final String PREF_FILE_NAME_PRINTER = "_PREF_FILE_NAME_PRINTER";
    /**
     * Every call re-fetches its SharedPreferences from this context, so one instance can be used
     * for all reads and writes.
     */
    Context context;
    
    public PrefClass(Context context){
        this.context = context;
    }

    /**
     * The defaults for an empty file are empty strings, registered false, hasLoggedOut true,
     * clientId 0 and tolerance 9999.0.
     */
    public PhoneConfig getPhoneConfig(){
        SharedPreferences pref = context.getSharedPreferences(PHONE_CONFIG, Context.MODE_PRIVATE);
        return new PhoneConfig(pref.getString(TOKEN, ""), pref.getString(USERNAME, ""),
                pref.getString(PASSWORD, ""), pref.getBoolean(REGISTERED, false),
                pref.getBoolean(HAS_LOGGED_OUT, true),
                pref.getString(USER_ID, ""),
                pref.getInt(CLIENT_ID,0),
                pref.getString(VEHICLE_ID,""),
                pref.getFloat(TOLERANCE_KM,9999.0f));
    }

    public void setToken(String tk) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PHONE_CONFIG, Context.MODE_PRIVATE).edit();
        editor.putString(TOKEN, tk);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get sees the new value.
        editor.apply();
    }

    public void setIsRegistered(boolean isReg) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PHONE_CONFIG, Context.MODE_PRIVATE).edit();
        editor.putBoolean(REGISTERED, isReg);
        editor.apply();
    }

    public void setIsLoggedOut(boolean loggedout) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PHONE_CONFIG, Context.MODE_PRIVATE).edit();
        editor.putBoolean(HAS_LOGGED_OUT, loggedout);
        editor.apply();
    }

    /**
     * All six values go into one Editor and a single apply, so they are stored together.
     */
    public void setNamePassword(String username, String passwd, String userId,
                                int clientId, String vehicleId, float toleranceKm) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PHONE_CONFIG, Context.MODE_PRIVATE).edit();
        editor.putString(USERNAME, username);
        editor.putString(PASSWORD, passwd);
        editor.putString(USER_ID, userId);
        editor.putInt(CLIENT_ID,clientId);
        editor.putString(VEHICLE_ID,vehicleId);
        editor.putFloat(TOLERANCE_KM,toleranceKm);
        editor.apply();
    }

    private static final String LOCATION_LAT = "_LOCATION_LAT";
    private static final String LOCATION_LONG = "_LOCATION_LONG";
    private static final String LOCATION_PROVIDER = "_LOCATION_PROVIDEER";

    /**
     * Latitude and longitude are narrowed from double to float, which keeps about seven
     * significant digits. For example, 51.5073509 is stored as about 51.50735.
     */
    public void saveLocation(Location location) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREF_FILE_NAME_LOCATION, Context.MODE_PRIVATE).edit();
        editor.putFloat(LOCATION_LAT, (float) location.getLatitude());
        editor.putFloat(LOCATION_LONG, (float) location.getLongitude());
        editor.putString(LOCATION_PROVIDER, location.getProvider());
        editor.apply();
    }

    public Location getLocation() {
        SharedPreferences pref = context.getSharedPreferences(PREF_FILE_NAME_LOCATION, Context.MODE_PRIVATE);
        // The last saved fix; latitude and longitude are 0 when none was saved yet.
        Location location = new Location(pref.getString(LOCATION_PROVIDER, ""));
        location.setLatitude(pref.getFloat(LOCATION_LAT, 0.0f));
        location.setLongitude(pref.getFloat(LOCATION_LONG, 0.0f));
        return location;
    }

    public Printer getPrinter(){
        SharedPreferences pref = context.getSharedPreferences(PREF_FILE_NAME_PRINTER, Context.MODE_PRIVATE);
        return new Printer(pref.getString(MAC,""),
                pref.getString(DEV_NAME,""));
    }

    /**
     * The name comes before the MAC here, while Printer's constructor takes the MAC first;
     * getPrinter passes them in that order.
     */
    public void savePrinter(String devName, String mac){
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREF_FILE_NAME_PRINTER, Context.MODE_PRIVATE).edit();
        editor.putString(MAC, mac);
        editor.putString(DEV_NAME, devName);
        editor.apply();
    }

    /**
     * These key names are shared by the setters and getters above, so renaming one orphans any
     * value already stored under the old key.
     */
    private static final String TOKEN = "_TOKEN";
    private static final String USERNAME = "_USERNAME";
    private static final String MAC = "_MAC";
    private static final String DEV_NAME = "_DEV_NAME";
    private static final String DEV_SET = "_DEV_SET";
    private static final String PASSWORD = "_PASSWORD";
    private static final String REGISTERED = "_REGISTERED";
    private static final String HAS_LOGGED_OUT = "_HAS_LOGGED_OUT";
    private static final String USER_ID = "_USER_ID";
    private static final String CLIENT_ID = "_CLIENT_ID";
    private static final String VEHICLE_ID = "_VEHICLE_ID";
    private static final String TOLERANCE_KM = "_TOLERANCE_KM";

    /**
     * An immutable pair of printer MAC and device name. Both are empty strings when no printer has
     * been saved.
     */
    public static class Printer{
        private String mac, name;

        public Printer(String mac, String name) {
            this.mac = mac;
            this.name = name;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * An inner (non-static) class, so creating one outside PrefClass needs an enclosing PrefClass
     * instance. Setters change only this object, not the stored preferences.
     */
    public class PhoneConfig {
        private String token, username, password, userId;
        private int clientId;
        private float toleranceKM;
        private boolean registered, hasLoggedOut;
        private String vehicleId;

        /**
         * Leaves every field at the Java default: null strings, 0 and false, including
         * hasLoggedOut false, unlike getPhoneConfig's default of true.
         */
        public PhoneConfig() {
        }

        /**
         * The argument order here must match the call in getPhoneConfig, which passes the booleans
         * third and fourth and the tolerance last.
         */
        public PhoneConfig(String token, String username, String password,
                           boolean registered, boolean hasLoggedOut, String userId,
                           int clientId, String vehicleId, float tolerance ) {
            this.token = token;
            this.username = username;
            this.password = password;
            this.registered = registered;
            this.hasLoggedOut = hasLoggedOut;
            this.userId = userId;
            this.clientId = clientId;
            this.vehicleId = vehicleId;
            this.toleranceKM = tolerance;
        }

        public int getClientId() {
            return clientId;
        }

        public void setClientId(int clientId) {
            this.clientId = clientId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public boolean isRegistered() {
            return registered;
        }

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setHasLoggedOut(boolean hasLoggedOut) {
            this.hasLoggedOut = hasLoggedOut;
        }

        /**
         * Defaults to true when nothing has been stored (see getPhoneConfig).
         */
        public boolean hasLoggedOut() {
            return hasLoggedOut;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

    }
}
