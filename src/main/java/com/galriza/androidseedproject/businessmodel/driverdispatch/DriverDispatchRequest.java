/*
 * Carries a client id and a dispatch id, set once in the constructor and read through getters with
 * no setters. Both fields carry @Expose for Gson.
 */
package com.galriza.androidseedproject.businessmodel.driverdispatch;

import com.google.gson.annotations.Expose;

public class DriverDispatchRequest {

//    "ClientId": 100,
//            "DispatchId": 1

    @Expose
    private int ClientId;
    @Expose
    private int DispatchId;

    public DriverDispatchRequest(int clientId, int dispatchId) {
        this.ClientId = clientId;
        DispatchId = dispatchId;
    }

    public int getClientId() {
        return ClientId;
    }

    public int getDispatchId() {
        return DispatchId;
    }
}
