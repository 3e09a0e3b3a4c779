/*
 * Holds a login result: authentication flag and message, username and device token, client and
 * driver details, a driver flag, a device id, dispatched data and two lists of LogoutInfo. Fields
 * are package-private and annotated with @Expose. Only the two lists have setters, and every other
 * field is read through a getter.
 */
package com.galriza.androidseedproject.businessmodel.driverlogin;

import com.google.gson.annotations.Expose;
import com.galriza.androidseedproject.businessmodel.DataModel;
import com.galriza.androidseedproject.businessmodel.ResponseBase;

import java.util.List;

public class LoginResponse extends ResponseBase {

    /*
                {
	"IsDriver": true,
	"IsAuthenticated": true,
	"AuthMessage": "Authentication Successfull",
	"ClientDetail": {
		"ToleranceKms": 100.000000,
		"ClientName": "Test",
		"ClientAddress": "lkgjh"
	},
    "DriverDetails": {
        "DriverNo": "12398",
        "IsMale": true,
        "ClientId": 100
    },
	"DeviceId": "9"
}
     */

    @Expose
    String AuthMessage;

    @Expose
    boolean IsAuthenticated;

    @Expose
    String Username;

    @Expose
    String Device_token;

    @Expose
    ClientDetail ClientDetail;

    @Expose
    boolean IsDriver;

    @Expose
    String DeviceId;

    @Expose
    DriverDetails DriverDetails;

    @Expose
    DataModel DispatchedData;

    /**
     * LoginLogInfo reuses the LogoutInfo element type, so both lists hold Recno, Success and Error
     * entries. Either list is null when its key is absent.
     */
    @Expose
    List<LogoutInfo> LogoutInfo;

    @Expose
    List<LogoutInfo> LoginLogInfo;

    public DataModel getDispatchedData() {
        return DispatchedData;
    }

    public DriverDetails getDriverDetails() {
        return DriverDetails;
    }

    public String getAuthMessage() {
        return AuthMessage;
    }

    /**
     * Booleans default to false, so a reply missing IsDriver or IsAuthenticated reads as not a
     * driver or not authenticated.
     */
    public boolean isDriver() {
        return IsDriver;
    }

    public boolean isAuthenticated() {
        return IsAuthenticated;
    }

    public String getUsername() {
        return Username;
    }

    public String getDevice_token() {
        return Device_token;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public ClientDetail getClientDetail() {
        return ClientDetail;
    }

    public List<LogoutInfo> getLogoutInfo() {
        return LogoutInfo;
    }

    public void setLogoutInfo(List<LogoutInfo> logoutInfo) {
        LogoutInfo = logoutInfo;
    }

    public List<LogoutInfo> getLoginLogInfo() {
        return LoginLogInfo;
    }

    public void setLoginLogInfo(List<LogoutInfo> loginLogInfo) {
        LoginLogInfo = loginLogInfo;
    }



}
