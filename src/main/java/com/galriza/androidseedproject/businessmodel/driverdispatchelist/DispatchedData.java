/*
 * Mutable record for one dispatch entry: id, pickup date text, customer, organisation and drop-off
 * names, start and end mileage, vehicle registration, driver name and amount. Each field has a
 * plain getter and setter, with no validation.
 */
package com.galriza.androidseedproject.businessmodel.driverdispatchelist;

public class DispatchedData {
    /*
{
    "DispatchId": 58,
    "PickUpDate": "03 JAN 2017 10:24",
    "CustomerName": null,
    "DropOffPointName": null,
    "StartMileage": 889,
    "EndMileage": 8998,
    "Amount": 200,
    "VehicleRegCode": null,
    "DriverName": null
}
     */

    private int DispatchId;
    /**
     * Kept as display text such as 03 JAN 2017 10:24. It is never parsed here, so any date
     * handling is left to callers.
     */
    private String PickUpDate;
    private String CustomerName;
    /**
     * Absent from the sample payload above, so it stays null when such a payload is mapped by
     * field name.
     */
    private String OrganisationName;
    private String DropOffPointName;
    /**
     * Whole-number odometer readings. Nothing here checks that EndMileage is at least
     * StartMileage.
     */
    private int StartMileage;
    private int EndMileage;
    private String VehicleRegCode;
    private String DriverName;
    /**
     * A float holds about seven significant digits, so a value such as 1000.96 is stored as the
     * nearest float rather than exactly.
     */
    private float Amount;

    public int getDispatchId() {
        return DispatchId;
    }

    public void setDispatchId(int dispatchId) {
        DispatchId = dispatchId;
    }

    public String getPickUpDate() {
        return PickUpDate;
    }

    public void setPickUpDate(String pickUpDate) {
        PickUpDate = pickUpDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getOrganisationName() {
        return OrganisationName;
    }

    public void setOrganisationName(String organisationName) {
        OrganisationName = organisationName;
    }

    public String getDropOffPointName() {
        return DropOffPointName;
    }

    public void setDropOffPointName(String dropOffPointName) {
        DropOffPointName = dropOffPointName;
    }

    public int getStartMileage() {
        return StartMileage;
    }

    public void setStartMileage(int startMileage) {
        StartMileage = startMileage;
    }

    public int getEndMileage() {
        return EndMileage;
    }

    public void setEndMileage(int endMileage) {
        EndMileage = endMileage;
    }

    public String getVehicleRegCode() {
        return VehicleRegCode;
    }

    public void setVehicleRegCode(String vehicleRegCode) {
        VehicleRegCode = vehicleRegCode;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }
}
