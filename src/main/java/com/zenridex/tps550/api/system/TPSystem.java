/*
 * Reads the Android build model and treats the device as valid when that model starts with TPS, in
 * any letter case.
 */
package com.zenridex.tps550.api.system;

import android.os.Build;

public class TPSystem {
    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean valid() {
        String model = Build.MODEL.toUpperCase();
        if (model.startsWith("TPS")) {
            return true;
        }
        return false;
    }
}
