/*
 * Checks whether device location is switched on, using the API suited to the running Android
 * version. activateGPS relies on that check and opens the system location settings screen only
 * when it reports location as off.
 */
package com.galriza.androidseedproject.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

public class LocationMapHelper {
    public static boolean isLocationEnabled(Context context) {
        int locationMode;
        // From KitKat on, the single LOCATION_MODE setting is read, and any mode other than off
        // counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                // A missing setting is treated as location off, so the method returns false.
                locationMode = Settings.Secure.LOCATION_MODE_OFF;
                e.printStackTrace();
            }

            Log.d("isLocationEnabled", "locationMode: " + locationMode + "Settings.Secure.LOCATION_MODE_OFF: "
                    + Settings.Secure.LOCATION_MODE_OFF + " : " + (locationMode != Settings.Secure.LOCATION_MODE_OFF));

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        }else{
            // Before KitKat, the setting is a comma-separated list of allowed providers.
            // TextUtils.isEmpty treats both null and an empty string as no providers, which means
            // disabled.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

            Log.d("isLocationEnabled", "locationProviders: "+locationProviders);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public static void activateGPS(Context c) {
        // Opens the location settings screen when location is off
        if (!isLocationEnabled(c)) {
            try {
                // Exceptions from startActivity, such as no activity handling the action, are
                // printed and swallowed, so the caller gets no signal that the screen did not
                // open.
                Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                c.startActivity(gpsOptionsIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
