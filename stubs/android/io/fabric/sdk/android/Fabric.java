package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for Fabric, the crash reporter's host, an outside service that can't be had here: it
 * notes the kits it is given and reports nothing anywhere.
 */
public class Fabric {
    private static Fabric instance;

    public static synchronized Fabric with(Context context, Crashlytics... kits) {
        if (instance == null) {
            instance = new Fabric();
            Log.i("Fabric", kits.length + " kit(s) for " + context.getPackageName() + "; crash reporting is off here");
        }
        return instance;
    }
}
