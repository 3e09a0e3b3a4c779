/*
 * Decodes wlt bytes into a fixed-size bitmap buffer through the native wlt2bmp library, which is
 * loaded when the class initializes.
 */
package com.cyleto.sdticreader;

public class WltDec {
    public static byte[] decodeToBitmap(byte[] wlt) {
        byte[] bmp = new byte[38862];
        wlt2bmp(wlt, bmp);
        return bmp;
    }

    public native int test(byte[] wlt);
    private static native int wlt2bmp(byte[] wlt, byte[] bmp);
    static{
        System.loadLibrary("wlt2bmp");
    }

}
