/*
 * Plain entity object for greenDAO: DaoSession registers it as the entity handled by
 * DispatchExtraDataDao, so each instance stands for one row of that DAO's table. It carries
 * booking, contact, place and charge details as nullable boxed or String values. It offers three
 * constructors (empty, key-only and all-field), one unchecked getter and setter per field, and a
 * toString that renders every field. Nothing here validates, parses or converts values; any
 * meaning of codes or formats rests with callers.
 */
package com.galriza.androidseedproject.datamodel.dao;

public class DispatchExtraData {

    /**
     * Boxed Long so an entity can exist with no key yet; null here is distinct from a key of 0.
     */
    private Long id;
    /**
     * Amount is stored as text, unlike the Float Pricing and WaitingCharge below; code doing
     * arithmetic on it must parse it and handle null or non-numeric strings.
     */
    private String Amount;
    /**
     * Contact and name fields are free text copied as given; nothing checks the format of a phone
     * number or email.
     */
    private String BookersPhone;
    private String BookingRequestedBy;
    private String PassengersName;
    private String Telephone1;
    private String Email1;
    /**
     * Integer wrappers, so each of these may be null; for example, int n = getNoOfPassengers()
     * throws NullPointerException when the value is unset.
     */
    private Integer DispatchId;
    private Integer CustomerId;
    /**
     * The status is a bare Integer code; this class defines none of its values.
     */
    private Integer DispatchStatusId;
    private Integer Distance;
    private Integer NoOfLuggage;
    private Integer NoOfPassengers;
    private Integer PaymentModeId;
    /**
     * VehicleId is a String while the other ids are Integer, so it is compared and stored as text;
     * for example, "07" and "7" differ.
     */
    private String VehicleId;
    private String DispatchedBy;
    private String DropOffPointName;
    private String From;
    private String MoreDetails;
    /**
     * Date and time are separate Strings with no format enforced; combining or sorting them is
     * left to callers and depends on the text they were given.
     */
    private String PickUpDate;
    private String PickUpTime;
    private String PickUpPointName;
    private String SpecialInstructions;
    private String To;
    private String OrganisationName;
    /**
     * Kept as a plain String, not parsed into a URL, so a malformed value is stored as is.
     */
    private String CustomerDirUrl;
    /**
     * Single-precision and nullable; check a null Pricing or WaitingCharge before adding the two.
     */
    private Float Pricing;
    private Float WaitingCharge;
    /**
     * Tri-state: TRUE, FALSE or null, where null means unset or explicitly cleared.
     */
    private Boolean IsCodeMandatory;
    private String POBNumber;

    /**
     * Leaves every field null, including id; values then come from the setters.
     */
    public DispatchExtraData() {
    }

    /**
     * Sets only the key; all other fields stay null until set.
     */
    public DispatchExtraData(Long id) {
        this.id = id;
    }

    /**
     * Takes all thirty fields positionally, in declaration order. Many neighbouring parameters
     * share a type, so swapping two Strings such as From and To, or two Integers such as
     * NoOfLuggage and NoOfPassengers, still compiles and stores the values crosswise.
     */
    public DispatchExtraData(Long id, String Amount, String BookersPhone, String BookingRequestedBy, String PassengersName, String Telephone1, String Email1, Integer DispatchId, Integer CustomerId, Integer DispatchStatusId, Integer Distance, Integer NoOfLuggage, Integer NoOfPassengers, Integer PaymentModeId, String VehicleId, String DispatchedBy, String DropOffPointName, String From, String MoreDetails, String PickUpDate, String PickUpTime, String PickUpPointName, String SpecialInstructions, String To, String OrganisationName, String CustomerDirUrl, Float Pricing, Float WaitingCharge, Boolean IsCodeMandatory, String POBNumber) {
        this.id = id;
        this.Amount = Amount;
        this.BookersPhone = BookersPhone;
        this.BookingRequestedBy = BookingRequestedBy;
        this.PassengersName = PassengersName;
        this.Telephone1 = Telephone1;
        this.Email1 = Email1;
        this.DispatchId = DispatchId;
        this.CustomerId = CustomerId;
        this.DispatchStatusId = DispatchStatusId;
        this.Distance = Distance;
        this.NoOfLuggage = NoOfLuggage;
        this.NoOfPassengers = NoOfPassengers;
        this.PaymentModeId = PaymentModeId;
        this.VehicleId = VehicleId;
        this.DispatchedBy = DispatchedBy;
        this.DropOffPointName = DropOffPointName;
        this.From = From;
        this.MoreDetails = MoreDetails;
        this.PickUpDate = PickUpDate;
        this.PickUpTime = PickUpTime;
        this.PickUpPointName = PickUpPointName;
        this.SpecialInstructions = SpecialInstructions;
        this.To = To;
        this.OrganisationName = OrganisationName;
        this.CustomerDirUrl = CustomerDirUrl;
        this.Pricing = Pricing;
        this.WaitingCharge = WaitingCharge;
        this.IsCodeMandatory = IsCodeMandatory;
        this.POBNumber = POBNumber;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which returns the entity to having no key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getBookersPhone() {
        return BookersPhone;
    }

    public void setBookersPhone(String BookersPhone) {
        this.BookersPhone = BookersPhone;
    }

    public String getBookingRequestedBy() {
        return BookingRequestedBy;
    }

    public void setBookingRequestedBy(String BookingRequestedBy) {
        this.BookingRequestedBy = BookingRequestedBy;
    }

    public String getPassengersName() {
        return PassengersName;
    }

    public void setPassengersName(String PassengersName) {
        this.PassengersName = PassengersName;
    }

    public String getTelephone1() {
        return Telephone1;
    }

    public void setTelephone1(String Telephone1) {
        this.Telephone1 = Telephone1;
    }

    public String getEmail1() {
        return Email1;
    }

    public void setEmail1(String Email1) {
        this.Email1 = Email1;
    }

    public Integer getDispatchId() {
        return DispatchId;
    }

    public void setDispatchId(Integer DispatchId) {
        this.DispatchId = DispatchId;
    }

    public Integer getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(Integer CustomerId) {
        this.CustomerId = CustomerId;
    }

    public Integer getDispatchStatusId() {
        return DispatchStatusId;
    }

    public void setDispatchStatusId(Integer DispatchStatusId) {
        this.DispatchStatusId = DispatchStatusId;
    }

    /**
     * Distance is an Integer, so any fractional distance must be truncated or rounded before it is
     * stored here.
     */
    public Integer getDistance() {
        return Distance;
    }

    public void setDistance(Integer Distance) {
        this.Distance = Distance;
    }

    public Integer getNoOfLuggage() {
        return NoOfLuggage;
    }

    public void setNoOfLuggage(Integer NoOfLuggage) {
        this.NoOfLuggage = NoOfLuggage;
    }

    public Integer getNoOfPassengers() {
        return NoOfPassengers;
    }

    public void setNoOfPassengers(Integer NoOfPassengers) {
        this.NoOfPassengers = NoOfPassengers;
    }

    public Integer getPaymentModeId() {
        return PaymentModeId;
    }

    public void setPaymentModeId(Integer PaymentModeId) {
        this.PaymentModeId = PaymentModeId;
    }

    public String getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(String VehicleId) {
        this.VehicleId = VehicleId;
    }

    public String getDispatchedBy() {
        return DispatchedBy;
    }

    public void setDispatchedBy(String DispatchedBy) {
        this.DispatchedBy = DispatchedBy;
    }

    public String getDropOffPointName() {
        return DropOffPointName;
    }

    public void setDropOffPointName(String DropOffPointName) {
        this.DropOffPointName = DropOffPointName;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String From) {
        this.From = From;
    }

    public String getMoreDetails() {
        return MoreDetails;
    }

    public void setMoreDetails(String MoreDetails) {
        this.MoreDetails = MoreDetails;
    }

    public String getPickUpDate() {
        return PickUpDate;
    }

    public void setPickUpDate(String PickUpDate) {
        this.PickUpDate = PickUpDate;
    }

    public String getPickUpTime() {
        return PickUpTime;
    }

    public void setPickUpTime(String PickUpTime) {
        this.PickUpTime = PickUpTime;
    }

    public String getPickUpPointName() {
        return PickUpPointName;
    }

    public void setPickUpPointName(String PickUpPointName) {
        this.PickUpPointName = PickUpPointName;
    }

    public String getSpecialInstructions() {
        return SpecialInstructions;
    }

    public void setSpecialInstructions(String SpecialInstructions) {
        this.SpecialInstructions = SpecialInstructions;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String To) {
        this.To = To;
    }

    public String getOrganisationName() {
        return OrganisationName;
    }

    public void setOrganisationName(String OrganisationName) {
        this.OrganisationName = OrganisationName;
    }

    public String getCustomerDirUrl() {
        return CustomerDirUrl;
    }

    public void setCustomerDirUrl(String CustomerDirUrl) {
        this.CustomerDirUrl = CustomerDirUrl;
    }

    public Float getPricing() {
        return Pricing;
    }

    public void setPricing(Float Pricing) {
        this.Pricing = Pricing;
    }

    public Float getWaitingCharge() {
        return WaitingCharge;
    }

    public void setWaitingCharge(Float WaitingCharge) {
        this.WaitingCharge = WaitingCharge;
    }

    /**
     * Returns the Boolean wrapper; Boolean.TRUE.equals(getIsCodeMandatory()) avoids the
     * NullPointerException that unboxing an unset value in a condition throws.
     */
    public Boolean getIsCodeMandatory() {
        return IsCodeMandatory;
    }

    public void setIsCodeMandatory(Boolean IsCodeMandatory) {
        this.IsCodeMandatory = IsCodeMandatory;
    }

    public String getPOBNumber() {
        return POBNumber;
    }

    public void setPOBNumber(String POBNumber) {
        this.POBNumber = POBNumber;
    }

    /**
     * Concatenates all thirty fields. String fields are wrapped in single quotes, so a null one
     * prints as 'null' and looks the same as the text "null", while null numbers and booleans
     * print bare as null. The output includes contact fields such as Telephone1 and Email1.
     */
    @Override
    public String toString() {
        return "DispatchExtraData{" +
                "id=" + id +
                ", Amount='" + Amount + '\'' +
                ", BookersPhone='" + BookersPhone + '\'' +
                ", BookingRequestedBy='" + BookingRequestedBy + '\'' +
                ", PassengersName='" + PassengersName + '\'' +
                ", Telephone1='" + Telephone1 + '\'' +
                ", Email1='" + Email1 + '\'' +
                ", DispatchId=" + DispatchId +
                ", CustomerId=" + CustomerId +
                ", DispatchStatusId=" + DispatchStatusId +
                ", Distance=" + Distance +
                ", NoOfLuggage=" + NoOfLuggage +
                ", NoOfPassengers=" + NoOfPassengers +
                ", PaymentModeId=" + PaymentModeId +
                ", VehicleId='" + VehicleId + '\'' +
                ", DispatchedBy='" + DispatchedBy + '\'' +
                ", DropOffPointName='" + DropOffPointName + '\'' +
                ", From='" + From + '\'' +
                ", MoreDetails='" + MoreDetails + '\'' +
                ", PickUpDate='" + PickUpDate + '\'' +
                ", PickUpTime='" + PickUpTime + '\'' +
                ", PickUpPointName='" + PickUpPointName + '\'' +
                ", SpecialInstructions='" + SpecialInstructions + '\'' +
                ", To='" + To + '\'' +
                ", OrganisationName='" + OrganisationName + '\'' +
                ", CustomerDirUrl='" + CustomerDirUrl + '\'' +
                ", Pricing=" + Pricing +
                ", WaitingCharge=" + WaitingCharge +
                ", IsCodeMandatory=" + IsCodeMandatory +
                ", POBNumber='" + POBNumber + '\'' +
                '}';
    }
}
