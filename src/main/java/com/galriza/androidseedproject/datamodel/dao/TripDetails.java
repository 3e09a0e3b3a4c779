/*
 * Records one trip for a dispatch in a mutable bean: the start and end times, the origin and
 * destination, the client pick-up and drop-off time and position, and both mileage and odometer
 * readings. Values go in through the full constructor or the setters and come back unchanged
 * through the getters. Every field is boxed, so any of them can be null, and no field is derived
 * from another.
 */
package com.galriza.androidseedproject.datamodel.dao;

public class TripDetails {

    private Long id;
    /**
     * The setter stores the Date reference it is given, so changing that Date object afterwards
     * also changes this trip's start time.
     */
    private java.util.Date StartTime;
    private java.util.Date EndTime;
    /**
     * Plain text, with no format or geocoding applied in this class.
     */
    private String From;
    private String To;
    /**
     * The field name is spelled this way, and so are its getter, setter and constructor parameter;
     * Double distance.
     */
    private Double Disatnce;
    private java.util.Date ClientOnBoardTime;
    /**
     * A position stored as free text; nothing here parses it into coordinates.
     */
    private String ClientOnBoardPosition;
    private java.util.Date DropOffTime;
    private String DropOffPosition;
    private String DriverUserId;
    /**
     * The mileage values are Integers, while the odometer readings below are Doubles, so combining
     * the two needs a conversion.
     */
    private Integer DropOffMileage;
    private Integer EnrouteDisatnce;
    /**
     * Integer, the same type as DispatchedData's DispatchId.
     */
    private Integer DispatchId;
    /**
     * Start and stop readings are stored separately; the trip distance is not computed from them
     * in this class.
     */
    private Double OdometerStart;
    private Double OdometerStop;

    public TripDetails() {
    }

    public TripDetails(Long id) {
        this.id = id;
    }

    /**
     * Sixteen positional arguments, starting with id; several adjacent arguments share a type,
     * such as the Strings From and To or the Integers DropOffMileage, EnrouteDisatnce and
     * DispatchId, so a swap compiles silently.
     */
    public TripDetails(Long id, java.util.Date StartTime, java.util.Date EndTime, String From, String To, Double Disatnce, java.util.Date ClientOnBoardTime, String ClientOnBoardPosition, java.util.Date DropOffTime, String DropOffPosition, String DriverUserId, Integer DropOffMileage, Integer EnrouteDisatnce, Integer DispatchId, Double OdometerStart, Double OdometerStop) {
        this.id = id;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.From = From;
        this.To = To;
        this.Disatnce = Disatnce;
        this.ClientOnBoardTime = ClientOnBoardTime;
        this.ClientOnBoardPosition = ClientOnBoardPosition;
        this.DropOffTime = DropOffTime;
        this.DropOffPosition = DropOffPosition;
        this.DriverUserId = DriverUserId;
        this.DropOffMileage = DropOffMileage;
        this.EnrouteDisatnce = EnrouteDisatnce;
        this.DispatchId = DispatchId;
        this.OdometerStart = OdometerStart;
        this.OdometerStop = OdometerStop;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(java.util.Date StartTime) {
        this.StartTime = StartTime;
    }

    public java.util.Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(java.util.Date EndTime) {
        this.EndTime = EndTime;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String From) {
        this.From = From;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String To) {
        this.To = To;
    }

    public Double getDisatnce() {
        return Disatnce;
    }

    public void setDisatnce(Double Disatnce) {
        this.Disatnce = Disatnce;
    }

    public java.util.Date getClientOnBoardTime() {
        return ClientOnBoardTime;
    }

    public void setClientOnBoardTime(java.util.Date ClientOnBoardTime) {
        this.ClientOnBoardTime = ClientOnBoardTime;
    }

    public String getClientOnBoardPosition() {
        return ClientOnBoardPosition;
    }

    public void setClientOnBoardPosition(String ClientOnBoardPosition) {
        this.ClientOnBoardPosition = ClientOnBoardPosition;
    }

    public java.util.Date getDropOffTime() {
        return DropOffTime;
    }

    public void setDropOffTime(java.util.Date DropOffTime) {
        this.DropOffTime = DropOffTime;
    }

    public String getDropOffPosition() {
        return DropOffPosition;
    }

    public void setDropOffPosition(String DropOffPosition) {
        this.DropOffPosition = DropOffPosition;
    }

    public String getDriverUserId() {
        return DriverUserId;
    }

    public void setDriverUserId(String DriverUserId) {
        this.DriverUserId = DriverUserId;
    }

    public Integer getDropOffMileage() {
        return DropOffMileage;
    }

    public void setDropOffMileage(Integer DropOffMileage) {
        this.DropOffMileage = DropOffMileage;
    }

    public Integer getEnrouteDisatnce() {
        return EnrouteDisatnce;
    }

    public void setEnrouteDisatnce(Integer EnrouteDisatnce) {
        this.EnrouteDisatnce = EnrouteDisatnce;
    }

    public Integer getDispatchId() {
        return DispatchId;
    }

    public void setDispatchId(Integer DispatchId) {
        this.DispatchId = DispatchId;
    }

    public Double getOdometerStart() {
        return OdometerStart;
    }

    public void setOdometerStart(Double OdometerStart) {
        this.OdometerStart = OdometerStart;
    }

    public Double getOdometerStop() {
        return OdometerStop;
    }

    public void setOdometerStop(Double OdometerStop) {
        this.OdometerStop = OdometerStop;
    }

}
