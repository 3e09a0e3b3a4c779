package com.galriza.androidseedproject.businessmodel.driverdispatchelist;

import com.galriza.androidseedproject.businessmodel.BaseReq;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements of Data are the DispatchedData type from the datamodel.dao package, not the class of
 * the same name in driverdispatchelist.
 */
public class DriverDispatchListResponse extends BaseReq {
    /*
{
    "IsUpdated": true,
    "Status": true,
    "Message": "",

    "Data": [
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
        },
        {
            "DispatchId": 59,
            "PickUpDate": "03 JAN 2017 10:24",
            "CustomerName": null,
            "DropOffPointName": null,
            "StartMileage": 200,
            "EndMileage": 9998,
            "Amount": 1000.96,
            "VehicleRegCode": null,
            "DriverName": null

        },

    ]
}
     */
    private boolean Status;
    private String Message;
    /**
     * This is a Boolean rather than a boolean, so it can be null when the key is missing and
     * unboxing it may throw. The server sends it as IsUpdated, as in the sample above.
     */
    @SerializedName("IsUpdated")
    private Boolean IsUpdate;
    private List<DispatchedData> Data;

    public DriverDispatchListResponse(boolean status, String message, Boolean isUpdated) {
        Status = status;
        Message = message;
        IsUpdate = isUpdated;
        // Starts with an empty list so that getData never returns null for objects built with this
        // constructor.
        Data = new ArrayList<>();
    }

    public DriverDispatchListResponse(boolean status, String message, Boolean isUpdated, List<DispatchedData> data) {
        Status = status;
        Message = message;
        IsUpdate = isUpdated;
        // The list is kept as passed, not copied, so a null argument yields a null Data and later
        // changes to the caller's list show here.
        Data = data;
    }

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

    public Boolean getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(Boolean isUpdate) {
        IsUpdate = isUpdate;
    }

    public List<DispatchedData> getData() {
        return Data;
    }

    public void setData(List<DispatchedData> data) {
        this.Data = data;
    }


}
