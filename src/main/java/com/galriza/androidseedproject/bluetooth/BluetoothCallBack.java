/*
 * Declares seven void callbacks; only onNameAndAddress passes data, a device name and an address.
 */
package com.galriza.androidseedproject.bluetooth;

public interface BluetoothCallBack {

    void onNameAndAddress(String deviceName, String address);
    void onConnecting();
    void onConnected();
    void onListening();
    void onConnectionFailed();
    void onConnectionLost();
    void done ();

}
