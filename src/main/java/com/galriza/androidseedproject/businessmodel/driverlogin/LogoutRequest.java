/*
 * Holds username, device id and driver user id, set in the constructor. It has no getters, so only
 * reflection, such as JSON serialization, reads them.
 */
package com.galriza.androidseedproject.businessmodel.driverlogin;

public class LogoutRequest {
/*

{
    "DeviceId": "9"
}
 */

    public LogoutRequest(String username, String deviceId, String driverUserId) {
        Username = username;
        DeviceId = deviceId;
        DriverUserId = driverUserId;
    }

    private String Username;
    private String DeviceId;
    private String DriverUserId;

}
