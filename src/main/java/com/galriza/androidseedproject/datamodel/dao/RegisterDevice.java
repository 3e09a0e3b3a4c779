/*
 * Entity for one REGISTER_DEVICE row, linking a driver device to a vehicle. RegisterDeviceDao
 * builds it through the five-argument constructor when reading, and through its getters when
 * binding an insert. The Long Id is the table's primary key.
 */
package com.galriza.androidseedproject.datamodel.dao;

/**
 * Entity mapped to table REGISTER_DEVICE.
 */
public class RegisterDevice {

    private Boolean Status;
    private Integer DriverDeviceId;
    private String VehicleId;
    private Integer DriverDeviceVehicleId;
    /**
     * Stays null until RegisterDeviceDao.updateKeyAfterInsert copies the database row id into it
     * after an insert.
     */
    private Long Id;

    public RegisterDevice() {
    }

    public RegisterDevice(Long Id) {
        this.Id = Id;
    }

    /**
     * Argument order Status, DriverDeviceId, VehicleId, DriverDeviceVehicleId, Id matches the
     * column offsets 0 to 4 that readEntity passes in.
     */
    public RegisterDevice(Boolean Status, Integer DriverDeviceId, String VehicleId, Integer DriverDeviceVehicleId, Long Id) {
        this.Status = Status;
        this.DriverDeviceId = DriverDeviceId;
        this.VehicleId = VehicleId;
        this.DriverDeviceVehicleId = DriverDeviceVehicleId;
        this.Id = Id;
    }

    public Boolean getStatus() {
        return Status;
    }

    public void setStatus(Boolean Status) {
        this.Status = Status;
    }

    public Integer getDriverDeviceId() {
        return DriverDeviceId;
    }

    public void setDriverDeviceId(Integer DriverDeviceId) {
        this.DriverDeviceId = DriverDeviceId;
    }

    public String getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(String VehicleId) {
        this.VehicleId = VehicleId;
    }

    public Integer getDriverDeviceVehicleId() {
        return DriverDeviceVehicleId;
    }

    public void setDriverDeviceVehicleId(Integer DriverDeviceVehicleId) {
        this.DriverDeviceVehicleId = DriverDeviceVehicleId;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

}
