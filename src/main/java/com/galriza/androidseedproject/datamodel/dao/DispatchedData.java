/*
 * Holds one dispatch record as a mutable bean that is filled either through the full constructor
 * or through setters, and read back through getters. Every field is a boxed type, so any of them
 * can be null, and nothing here checks or derives a value. toString prints every field in
 * declaration order, which makes a record easy to dump to a log.
 */
package com.galriza.androidseedproject.datamodel.dao;

public class DispatchedData {

    /**
     * Integer dispatch number, kept apart from the Long id below; nothing in this class keeps the
     * two in step.
     */
    private Integer DispatchId;
    /**
     * Kept as text exactly as supplied; this class never parses or checks the date format.
     */
    private String PickUpDate;
    private String CustomerName;
    private String OrganisationName;
    private String DropOffPointName;
    private String PickUpPointName;
    private String VehicleRegCode;
    private String DriverName;
    /**
     * Start and end mileage are stored independently; this class never compares them or computes a
     * distance from them.
     */
    private Integer StartMileage;
    private Integer EndMileage;
    /**
     * Float amount; stored and returned exactly as given, with no rounding or currency handling.
     */
    private Float Amount;
    /**
     * A boxed Boolean, so it has three states: true, false, and null when it was never set.
     */
    private Boolean Status;
    private Long id;
    /**
     * Integer status, separate from the Boolean Status above; the two are never reconciled here.
     */
    private Integer displayStatus;

    public DispatchedData() {
    }

    /**
     * Sets only id, so every other field stays null until a setter is called.
     */
    public DispatchedData(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order, and DropOffPointName comes before PickUpPointName;
     * swapping same-typed arguments still compiles but stores the values in the wrong fields.
     */
    public DispatchedData(Integer DispatchId, String PickUpDate, String CustomerName, String OrganisationName, String DropOffPointName, String PickUpPointName, String VehicleRegCode, String DriverName, Integer StartMileage, Integer EndMileage, Float Amount, Boolean Status, Long id, Integer displayStatus) {
        this.DispatchId = DispatchId;
        this.PickUpDate = PickUpDate;
        this.CustomerName = CustomerName;
        this.OrganisationName = OrganisationName;
        this.DropOffPointName = DropOffPointName;
        this.PickUpPointName = PickUpPointName;
        this.VehicleRegCode = VehicleRegCode;
        this.DriverName = DriverName;
        this.StartMileage = StartMileage;
        this.EndMileage = EndMileage;
        this.Amount = Amount;
        this.Status = Status;
        this.id = id;
        this.displayStatus = displayStatus;
    }

    public Integer getDispatchId() {
        return DispatchId;
    }

    public void setDispatchId(Integer DispatchId) {
        this.DispatchId = DispatchId;
    }

    public String getPickUpDate() {
        return PickUpDate;
    }

    public void setPickUpDate(String PickUpDate) {
        this.PickUpDate = PickUpDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getOrganisationName() {
        return OrganisationName;
    }

    public void setOrganisationName(String OrganisationName) {
        this.OrganisationName = OrganisationName;
    }

    public String getDropOffPointName() {
        return DropOffPointName;
    }

    public void setDropOffPointName(String DropOffPointName) {
        this.DropOffPointName = DropOffPointName;
    }

    public String getPickUpPointName() {
        return PickUpPointName;
    }

    public void setPickUpPointName(String PickUpPointName) {
        this.PickUpPointName = PickUpPointName;
    }

    public String getVehicleRegCode() {
        return VehicleRegCode;
    }

    public void setVehicleRegCode(String VehicleRegCode) {
        this.VehicleRegCode = VehicleRegCode;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String DriverName) {
        this.DriverName = DriverName;
    }

    public Integer getStartMileage() {
        return StartMileage;
    }

    public void setStartMileage(Integer StartMileage) {
        this.StartMileage = StartMileage;
    }

    public Integer getEndMileage() {
        return EndMileage;
    }

    public void setEndMileage(Integer EndMileage) {
        this.EndMileage = EndMileage;
    }

    public Float getAmount() {
        return Amount;
    }

    public void setAmount(Float Amount) {
        this.Amount = Amount;
    }

    public Boolean getStatus() {
        return Status;
    }

    public void setStatus(Boolean Status) {
        this.Status = Status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(Integer displayStatus) {
        this.displayStatus = displayStatus;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null name prints
        // as CustomerName='null' while a null amount prints as Amount=null.
        return "DispatchedData{" +
                "DispatchId=" + DispatchId +
                ", PickUpDate='" + PickUpDate + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", OrganisationName='" + OrganisationName + '\'' +
                ", DropOffPointName='" + DropOffPointName + '\'' +
                ", PickUpPointName='" + PickUpPointName + '\'' +
                ", VehicleRegCode='" + VehicleRegCode + '\'' +
                ", DriverName='" + DriverName + '\'' +
                ", StartMileage=" + StartMileage +
                ", EndMileage=" + EndMileage +
                ", Amount=" + Amount +
                ", Status=" + Status +
                ", id=" + id +
                ", displayStatus=" + displayStatus +
                '}';
    }
}
