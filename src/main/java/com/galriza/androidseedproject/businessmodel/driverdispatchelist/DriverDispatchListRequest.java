/*
 * Plain holder for a vehicle id, read and written through one getter and setter pair.
 */
package com.galriza.androidseedproject.businessmodel.driverdispatchelist;

public class DriverDispatchListRequest {
    private String vehicleId;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
