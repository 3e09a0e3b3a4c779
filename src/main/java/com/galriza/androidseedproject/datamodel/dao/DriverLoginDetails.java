/*
 * Carries a driver's login profile in one mutable bean: user and device identifiers, the vehicle
 * link, personal contact details, the client the driver works for, and a distance tolerance.
 * Values come in through the all-argument constructor or the setters and leave through the
 * getters. No value is converted, validated or derived. There is no toString, equals or hashCode,
 * so two instances with the same data still compare unequal.
 */
package com.galriza.androidseedproject.datamodel.dao;

public class DriverLoginDetails {

    /**
     * String user identifier; the one-argument constructor sets only this field.
     */
    private String UserId;
    private String DeviceId;
    /**
     * The field name keeps its underscore, and so do its getter and setter.
     */
    private String Device_token;
    /**
     * Integer, while DeviceId above is a String; the two are separate values.
     */
    private Integer DriverDeviceId;
    /**
     * A String here, while RegisterDevice holds the field of the same name as an Integer, so
     * moving it between the two classes needs an explicit conversion.
     */
    private String DriverDeviceVehicleId;
    private String Username;
    private String VehicleId;
    private String FirstName;
    private String LastName;
    private String Telephone1;
    private String DriverNo;
    /**
     * Held as text rather than as a Boolean; whatever string is stored is returned unchanged, with
     * no parsing.
     */
    private String IsMale;
    private String Email1;
    /**
     * Free-form identity number text, stored without any format check.
     */
    private String IDNumber;
    /**
     * Integer client key; the client name, address, telephone and email that follow are plain
     * copies with no lookup behind them.
     */
    private Integer ClientId;
    private String ClientName;
    private String ClientAddress;
    private String ClientTelephone;
    private String ClientEmail;
    /**
     * Float tolerance, stored as given; nothing in this class applies it to a distance.
     */
    private Float ToleranceKm;

    public DriverLoginDetails() {
    }

    /**
     * Fills only UserId, leaving every other field null.
     */
    public DriverLoginDetails(String UserId) {
        this.UserId = UserId;
    }

    /**
     * Twenty positional arguments, many of them consecutive Strings, such as FirstName, LastName,
     * Telephone1 and DriverNo; the order must match exactly, because a swap compiles without
     * error.
     */
    public DriverLoginDetails(String UserId, String DeviceId, String Device_token, Integer DriverDeviceId, String DriverDeviceVehicleId, String Username, String VehicleId, String FirstName, String LastName, String Telephone1, String DriverNo, String IsMale, String Email1, String IDNumber, Integer ClientId, String ClientName, String ClientAddress, String ClientTelephone, String ClientEmail, Float ToleranceKm) {
        this.UserId = UserId;
        this.DeviceId = DeviceId;
        this.Device_token = Device_token;
        this.DriverDeviceId = DriverDeviceId;
        this.DriverDeviceVehicleId = DriverDeviceVehicleId;
        this.Username = Username;
        this.VehicleId = VehicleId;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.Telephone1 = Telephone1;
        this.DriverNo = DriverNo;
        this.IsMale = IsMale;
        this.Email1 = Email1;
        this.IDNumber = IDNumber;
        this.ClientId = ClientId;
        this.ClientName = ClientName;
        this.ClientAddress = ClientAddress;
        this.ClientTelephone = ClientTelephone;
        this.ClientEmail = ClientEmail;
        this.ToleranceKm = ToleranceKm;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    /**
     * Returns the stored token as is, which is null when it was never set.
     */
    public String getDevice_token() {
        return Device_token;
    }

    public void setDevice_token(String Device_token) {
        this.Device_token = Device_token;
    }

    public Integer getDriverDeviceId() {
        return DriverDeviceId;
    }

    public void setDriverDeviceId(Integer DriverDeviceId) {
        this.DriverDeviceId = DriverDeviceId;
    }

    public String getDriverDeviceVehicleId() {
        return DriverDeviceVehicleId;
    }

    public void setDriverDeviceVehicleId(String DriverDeviceVehicleId) {
        this.DriverDeviceVehicleId = DriverDeviceVehicleId;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(String VehicleId) {
        this.VehicleId = VehicleId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getTelephone1() {
        return Telephone1;
    }

    public void setTelephone1(String Telephone1) {
        this.Telephone1 = Telephone1;
    }

    public String getDriverNo() {
        return DriverNo;
    }

    public void setDriverNo(String DriverNo) {
        this.DriverNo = DriverNo;
    }

    public String getIsMale() {
        return IsMale;
    }

    public void setIsMale(String IsMale) {
        this.IsMale = IsMale;
    }

    public String getEmail1() {
        return Email1;
    }

    public void setEmail1(String Email1) {
        this.Email1 = Email1;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public Integer getClientId() {
        return ClientId;
    }

    public void setClientId(Integer ClientId) {
        this.ClientId = ClientId;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String ClientName) {
        this.ClientName = ClientName;
    }

    public String getClientAddress() {
        return ClientAddress;
    }

    public void setClientAddress(String ClientAddress) {
        this.ClientAddress = ClientAddress;
    }

    public String getClientTelephone() {
        return ClientTelephone;
    }

    public void setClientTelephone(String ClientTelephone) {
        this.ClientTelephone = ClientTelephone;
    }

    public String getClientEmail() {
        return ClientEmail;
    }

    public void setClientEmail(String ClientEmail) {
        this.ClientEmail = ClientEmail;
    }

    public Float getToleranceKm() {
        return ToleranceKm;
    }

    public void setToleranceKm(Float ToleranceKm) {
        this.ToleranceKm = ToleranceKm;
    }
}
