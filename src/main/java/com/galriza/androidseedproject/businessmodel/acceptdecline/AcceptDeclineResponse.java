/*
 * Mutable holder for a server reply with a success flag, a text message, an update flag, three
 * integer ids and an optional DataModel payload, on top of whatever BaseReq contributes. Values go
 * in through setters and come out unchanged through getters, and toString joins every field into
 * one line.
 */
package com.galriza.androidseedproject.businessmodel.acceptdecline;

import com.galriza.androidseedproject.businessmodel.BaseReq;
import com.galriza.androidseedproject.businessmodel.DataModel;

public class AcceptDeclineResponse extends BaseReq {

    /*
           {
                "Status": true,
                "Message": "",
                "IsUpdate": false,
                "DriverDeviceId": 8214,
                "VehicleId": 2602,
                "DriverDeviceVehicleId": 25573,
                "Data": null
            }
     */
    private boolean Status;
    private String Message;
    private boolean IsUpdate;
    /**
     * Each field name matches a key of the sample payload above, capital letter included. The
     * three ids are plain ints, so an id that was never set reads as 0 rather than null.
     */
    private int DriverDeviceId;
    private int VehicleId;
    private int DriverDeviceVehicleId;
    /**
     * Null in the sample payload, so getData can return null and callers must check it before use.
     */
    private DataModel Data;

    public void setStatus(boolean status) {
        Status = status;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setIsUpdate(boolean isUpdate) {
        IsUpdate = isUpdate;
    }

    public void setDriverDeviceId(int driverDeviceId) {
        DriverDeviceId = driverDeviceId;
    }

    public void setVehicleId(int vehicleId) {
        VehicleId = vehicleId;
    }

    public void setDriverDeviceVehicleId(int driverDeviceVehicleId) {
        DriverDeviceVehicleId = driverDeviceVehicleId;
    }

    public void setData(DataModel data) {
        Data = data;
    }

    public boolean isStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Getter for IsUpdate. It is named isUpdate rather than following the field name the way
     * isStatus does.
     */
    public boolean isUpdate() {
        return IsUpdate;
    }

    public int getDriverDeviceId() {
        return DriverDeviceId;
    }

    public int getVehicleId() {
        return VehicleId;
    }

    public int getDriverDeviceVehicleId() {
        return DriverDeviceVehicleId;
    }

    public DataModel getData() {
        return Data;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so a missing Message prints
        // as Message='null' instead of throwing.
        return "AcceptDeclineResponse{" +
                "Status=" + Status +
                ", Message='" + Message + '\'' +
                ", IsUpdate=" + IsUpdate +
                ", DriverDeviceId=" + DriverDeviceId +
                ", VehicleId=" + VehicleId +
                ", DriverDeviceVehicleId=" + DriverDeviceVehicleId +
                ", Data=" + Data +
                '}';
    }
}
