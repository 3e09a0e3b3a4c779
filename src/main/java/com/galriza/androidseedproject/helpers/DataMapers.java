/*
 * Builds a DispatchExtraData from a DataModel by copying its dispatch, customer and trip fields
 * one by one. Three values that the model does not supply here (pricing, waiting charge and
 * whether a code is mandatory) come from the caller instead.
 */
package com.galriza.androidseedproject.helpers;

import com.galriza.androidseedproject.businessmodel.DataModel;
import com.galriza.androidseedproject.datamodel.dao.DispatchExtraData;

public class DataMapers {
    /**
     * Always returns a new object, but dataModel must not be null because every field is read from
     * it directly.
     */
    public static DispatchExtraData getDataExtra(DataModel dataModel,
                                                 float pricing,
                                                 float waitCharge,
                                                 boolean isCodeNeeded
    ){
        DispatchExtraData extraData = new DispatchExtraData();

        extraData.setVehicleId(dataModel.getVehicleId());
        extraData.setAmount(dataModel.getAmount());
        extraData.setBookersPhone(dataModel.getBookersPhone());
        extraData.setBookingRequestedBy(dataModel.getBookingRequestedBy());
        extraData.setCustomerDirUrl(dataModel.getCustomerDirUrl());
        extraData.setCustomerId(dataModel.getCustomerId());
        // If getDispatchedBy() returns null, toString() throws, the stack trace is printed, and
        // dispatchedBy stays at whatever default DispatchExtraData has; the remaining fields are
        // still copied.
        try {
            extraData.setDispatchedBy(dataModel.getDispatchedBy().toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        extraData.setDispatchId(dataModel.getDispatchId());
        extraData.setBookersPhone(dataModel.getBookersPhone());
        extraData.setDispatchStatusId(dataModel.getDispatchStatusId());
        extraData.setDistance(dataModel.getDistance());
        extraData.setCustomerDirUrl(dataModel.getCustomerDirUrl());
        extraData.setDropOffPointName(dataModel.getDropOffPointName());
        extraData.setEmail1(dataModel.getEmail1());
        extraData.setFrom(dataModel.getFrom());
        extraData.setMoreDetails(dataModel.getMoreDetails());
        extraData.setNoOfLuggage(dataModel.getNoOfLuggage());
        extraData.setNoOfPassengers(dataModel.getNoOfPassengers());
        extraData.setOrganisationName(dataModel.getOrganisationName());
        extraData.setPassengersName(dataModel.getPassengersName());
        extraData.setPaymentModeId(dataModel.getPaymentModeId());
        extraData.setPickUpDate(dataModel.getPickUpDate());
        extraData.setPickUpTime(dataModel.getPickUpTime());
        extraData.setSpecialInstructions(dataModel.getSpecialInstructions());
        extraData.setPickUpPointName(dataModel.getPickUpPointName());
        extraData.setTelephone1(dataModel.getTelephone1());
        extraData.setTo(dataModel.getTo());
        // These three setters take the method arguments rather than model fields, so the caller
        // decides the price, the wait charge and whether a code is required for this dispatch.
        extraData.setPricing(pricing);
        extraData.setWaitingCharge(waitCharge);
        extraData.setIsCodeMandatory(isCodeNeeded);
        // The POB number is copied last, after the caller-supplied values, so the returned object
        // holds every mapped field.
        extraData.setPOBNumber(dataModel.getPOBNumber());

        return extraData;
    }
}
