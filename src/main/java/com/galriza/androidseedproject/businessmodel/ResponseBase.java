/*
 * Holds common reply fields: a success flag, a message, an update flag, two device-related ids and
 * a vehicle id. MyApplication's trip-stage calls return it directly.
 */
package com.galriza.androidseedproject.businessmodel;

public class ResponseBase extends BaseReq{

    /**
     * A reply without this value reads as false, the same as an explicit failure.
     */
    private boolean Status;
    private String Message;
    private boolean IsUpdate;
    private int DriverDeviceId;
    private int DriverDeviceVehicleId;
    /**
     * Kept as text, while DriverDeviceVehicleId is an int.
     */
    private String VehicleId;


    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * The getter drops the Is prefix while the setter keeps it.
     */
    public boolean isUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        IsUpdate = isUpdate;
    }

    public int getDriverDeviceId() {
        return DriverDeviceId;
    }

    public void setDriverDeviceId(int driverDeviceId) {
        DriverDeviceId = driverDeviceId;
    }

    public String getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(String vehicleId) {
        VehicleId = vehicleId;
    }

    public int getDriverDeviceVehicleId() {
        return DriverDeviceVehicleId;
    }

    public void setDriverDeviceVehicleId(int driverDeviceVehicleId) {
        DriverDeviceVehicleId = driverDeviceVehicleId;
    }
}
