package com.galriza.androidseedproject.businessmodel.driverdispatch;

import com.galriza.androidseedproject.businessmodel.DataModel;
import com.galriza.androidseedproject.businessmodel.ResponseBase;

/**
 * Status and message fields come from ResponseBase. Only the nested Data object is declared here.
 */
public class DriverDispatchResponse extends ResponseBase {
    /**
     * This is null when the JSON has no "Data" object. Keys inside Data that DataModel does not
     * declare are ignored.
     */
    private DataModel Data;

    public DataModel getData() {
        return Data;
    }

    public void setData(DataModel data) {
        Data = data;
    }

    /*
    {
    "success": true,
    "IsUpdate": false,

   "Data": {
        "DispatchId": 2,
        "StartMileage": 9876,
        "PickupPointStartDate": "20 Sep 2016 08:00",
        "DropoffPointEndDate": "19 Sep 2016 17:00",
        "EndMileage": 9999,
        "Amount": 10.23000000,
        "ApproveComment": null,
        "PickupPointName": "Corner Leopard",
        "PickupPointSuburb": "Polokwane",
        "DropoffPointName": "Nelson Mandella",
        "DropoffPointSuburb": "Giyani",
        "DriverNumber": "12345",
        "CustomerName": null,
        "Vehicle": "Jhjjhk",
        "VehicleNumber": "32566",
        "Organisation": null,
        "OrganisationNumber": null,
        "ClientId": 100,
        "DispatchDate": "2016-09-17T07:49:02.890",
        "ErrorMessage": null,
        "ApprovedMileage": 600,
        "ExcessKilometers": 130
    }
}

     */
}
