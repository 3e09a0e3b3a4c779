/*
 * Holds the details of one dispatch job as plain fields, each with a getter and a setter, and no
 * logic or validation. Field names keep their capitalised form. Under Gson's default naming, which
 * MyApplication's builder uses, each JSON key would match the field name exactly, such as
 * DispatchId. Numbers and booleans default to 0 and false when never set. Strings, arrays, the
 * UUID and the Date default to null.
 */
package com.galriza.androidseedproject.businessmodel;

import java.util.Date;
import java.util.UUID;

public class DataModel {
    private int DispatchId;
    /**
     * Kept as text, unlike Pricing and WaitingCharge, which are floats, so no arithmetic is done
     * on it here.
     */
    private String Amount;
    private String BookersPhone;
    private String BookingRequestedBy;
    private String PassengersName;
    private int CustomerId;
    /**
     * May be null as well as empty, so code reading it must check for null before taking its
     * length.
     */
    private int[] DispatchAccessibilities;
    private int DispatchStatusId;
    /**
     * Gson's built-in adapter reads and writes a UUID as its standard hyphenated string.
     */
    private UUID DispatchedBy;
    private int[] DispatchExtras;
    /**
     * A whole number; no unit is recorded here.
     */
    private int Distance;
    private String DropOffPointName;
    /**
     * The only Date field; pickup date and time are kept as two separate strings, so they are
     * never parsed or checked.
     */
    private Date ExpectedCompletionTime;
    private String From;
    private String MoreDetails;
    private int NoOfLuggage;
    private int NoOfPassengers;
    private int PaymentModeId;
    private String PickUpDate;
    private String PickUpPointName;
    private String PickUpTime;
    private String SpecialInstructions;
    private String To;
    private String VehicleId;
    private String OrganisationName;
    private String CustomerDirUrl;
    private String Telephone1;
    private String Email1;
    /**
     * A float keeps about seven significant digits; for example, 123456.78 is held as
     * 123456.78125.
     */
    private float Pricing;
    private float WaitingCharge;
    /**
     * Reads as false unless something sets it.
     */
    private boolean IsCodeMandatory;
    private String POBNumber;

    public int getDispatchId() {
        return DispatchId;
    }

    /**
     * Assigns without this because the capitalised field name differs from the lower-case
     * parameter.
     */
    public void setDispatchId(int dispatchId) {
        DispatchId = dispatchId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBookersPhone() {
        return BookersPhone;
    }

    public void setBookersPhone(String bookersPhone) {
        BookersPhone = bookersPhone;
    }

    public String getBookingRequestedBy() {
        return BookingRequestedBy;
    }

    public void setBookingRequestedBy(String bookingRequestedBy) {
        BookingRequestedBy = bookingRequestedBy;
    }

    public String getPassengersName() {
        return PassengersName;
    }

    public void setPassengersName(String passengersName) {
        PassengersName = passengersName;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    /**
     * Returns the stored array itself, so a caller changing its elements changes this object.
     */
    public int[] getDispatchAccessibilities() {
        return DispatchAccessibilities;
    }

    /**
     * Keeps the caller's array rather than a copy, so later changes the caller makes show through
     * here.
     */
    public void setDispatchAccessibilities(int[] dispatchAccessibilities) {
        DispatchAccessibilities = dispatchAccessibilities;
    }

    public UUID getDispatchedBy() {
        return DispatchedBy;
    }

    public void setDispatchedBy(UUID dispatchedBy) {
        DispatchedBy = dispatchedBy;
    }

    public int getDispatchStatusId() {
        return DispatchStatusId;
    }

    public void setDispatchStatusId(int dispatchStatusId) {
        DispatchStatusId = dispatchStatusId;
    }

    /**
     * Shares its array in the same way as getDispatchAccessibilities.
     */
    public int[] getDispatchExtras() {
        return DispatchExtras;
    }

    public void setDispatchExtras(int[] dispatchExtras) {
        DispatchExtras = dispatchExtras;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public String getDropOffPointName() {
        return DropOffPointName;
    }

    public void setDropOffPointName(String dropOffPointName) {
        DropOffPointName = dropOffPointName;
    }

    /**
     * Returns the stored Date object, which is mutable, so a caller changing it changes this
     * record.
     */
    public Date getExpectedCompletionTime() {
        return ExpectedCompletionTime;
    }

    public void setExpectedCompletionTime(Date expectedCompletionTime) {
        ExpectedCompletionTime = expectedCompletionTime;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

    public String getMoreDetails() {
        return MoreDetails;
    }

    public void setMoreDetails(String moreDetails) {
        MoreDetails = moreDetails;
    }

    public int getNoOfLuggage() {
        return NoOfLuggage;
    }

    public void setNoOfLuggage(int noOfLuggage) {
        NoOfLuggage = noOfLuggage;
    }

    public int getNoOfPassengers() {
        return NoOfPassengers;
    }

    public void setNoOfPassengers(int noOfPassengers) {
        NoOfPassengers = noOfPassengers;
    }

    public int getPaymentModeId() {
        return PaymentModeId;
    }

    public void setPaymentModeId(int paymentModeId) {
        PaymentModeId = paymentModeId;
    }

    public String getPickUpDate() {
        return PickUpDate;
    }

    public void setPickUpDate(String pickUpDate) {
        PickUpDate = pickUpDate;
    }

    public String getPickUpTime() {
        return PickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        PickUpTime = pickUpTime;
    }

    public String getPickUpPointName() {
        return PickUpPointName;
    }

    public void setPickUpPointName(String pickUpPointName) {
        PickUpPointName = pickUpPointName;
    }

    public String getSpecialInstructions() {
        return SpecialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        SpecialInstructions = specialInstructions;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String to) {
        To = to;
    }

    public String getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(String vehicleId) {
        VehicleId = vehicleId;
    }

    public String getOrganisationName() {
        return OrganisationName;
    }

    public void setOrganisationName(String organisationName) {
        OrganisationName = organisationName;
    }

    public String getCustomerDirUrl() {
        return CustomerDirUrl;
    }

    public void setCustomerDirUrl(String customerDirUrl) {
        CustomerDirUrl = customerDirUrl;
    }

    public String getTelephone1() {
        return Telephone1;
    }

    public void setTelephone1(String telephone1) {
        Telephone1 = telephone1;
    }

    public String getEmail1() {
        return Email1;
    }

    public void setEmail1(String email1) {
        Email1 = email1;
    }

    public float getPricing() {
        return Pricing;
    }

    public void setPricing(float pricing) {
        Pricing = pricing;
    }

    public float getWaitingCharge() {
        return WaitingCharge;
    }

    public void setWaitingCharge(float waitingCharge) {
        WaitingCharge = waitingCharge;
    }

    /**
     * The getter drops the Is prefix while the setter keeps it, giving the pair isCodeMandatory
     * and setIsCodeMandatory.
     */
    public boolean isCodeMandatory() {
        return IsCodeMandatory;
    }

    public void setIsCodeMandatory(boolean isCodeMandatory) {
        IsCodeMandatory = isCodeMandatory;
    }

    public String getPOBNumber() {
        return POBNumber;
    }

    /**
     * Needs this because the parameter has the same name as the field and would otherwise assign
     * to itself.
     */
    public void setPOBNumber(String POBNumber) {
        this.POBNumber = POBNumber;
    }
}
