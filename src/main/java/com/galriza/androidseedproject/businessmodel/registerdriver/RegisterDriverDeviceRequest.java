/*
 * Pairs a device token with a device number, set once in the constructor and read through getters;
 * no setters exist, so both values are fixed after construction.
 */
package com.galriza.androidseedproject.businessmodel.registerdriver;

import com.google.gson.annotations.Expose;

public class RegisterDriverDeviceRequest {

    @Expose
    private String Device_token;
    @Expose
    private String DeviceNumber;

    public RegisterDriverDeviceRequest(String device_token, String deviceNumber) {
        this.Device_token = device_token;
        this.DeviceNumber = deviceNumber;

    }

    public String getDevice_token() {
        return Device_token;
    }

    public String getDeviceNumber() {
        return DeviceNumber;
    }
}
