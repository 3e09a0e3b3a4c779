/*
 * Mutable holder for a client's kilometre tolerance, name, address, telephone and email, each with
 * a plain getter and setter. Every field carries @Expose, so Gson set to require that annotation
 * still reads and writes all five.
 */
package com.galriza.androidseedproject.businessmodel.driverlogin;

import com.google.gson.annotations.Expose;

public class ClientDetail {

    /*
          "ToleranceKms": 100.000000,
          "ClientName": "Test",
          "ClientAddress": "lkgjh",
     */

    @Expose
    private float ToleranceKms;

    @Expose
    private String ClientName;

    @Expose
    private String ClientAddress;

    @Expose
    private String ClientTelephone;

    @Expose
    private String ClientEmail;

    /**
     * As a float, the sample 100.000000 arrives as 100.0. The value is only stored here, and no
     * check in this class uses it.
     */
    public float getToleranceKms() {
        return ToleranceKms;
    }

    public void setToleranceKms(float toleranceKms) {
        ToleranceKms = toleranceKms;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getClientAddress() {
        return ClientAddress;
    }

    public void setClientAddress(String clientAddress) {
        ClientAddress = clientAddress;
    }

    public String getClientTelephone() {
        return ClientTelephone;
    }

    public void setClientTelephone(String clientTelephone) {
        ClientTelephone = clientTelephone;
    }

    public String getClientEmail() {
        return ClientEmail;
    }

    public void setClientEmail(String clientEmail) {
        ClientEmail = clientEmail;
    }
}
