/*
 * Holds a driver's user id, names, telephone, number, gender value, email, ID number and client
 * id. The values are set only through the constructor and read through getters, and every field
 * carries @Expose.
 */
package com.galriza.androidseedproject.businessmodel.driverlogin;

import com.google.gson.annotations.Expose;

public class DriverDetails {
    /*
          "DriverNo": "12398",
          "IsMale": true,
          "ClientId": 100
     */

    public DriverDetails(String driverUserId, String firstName, String lastName, String telephone1, String driverNo, String isMale, String email1, String IDNumber, int clientId) {
        // Eight String parameters come before clientId, so swapping two of them still compiles.
        // Arguments must follow the signature order exactly.
        DriverUserId = driverUserId;
        FirstName = firstName;
        LastName = lastName;
        Telephone1 = telephone1;
        DriverNo = driverNo;
        IsMale = isMale;
        Email1 = email1;
        this.IDNumber = IDNumber;
        ClientId = clientId;
    }

    @Expose
    private String DriverUserId;

    @Expose
    private String FirstName;

    @Expose
    private String LastName;

    @Expose
    private String Telephone1;

    @Expose
    private String DriverNo;

    /**
     * A String although the sample sends a JSON boolean, so callers get text such as "true" and
     * must compare strings.
     */
    @Expose
    private String IsMale;

    @Expose
    private String Email1;

    @Expose
    private String IDNumber;
    @Expose
    private int ClientId;

    public String getIsMale() {
        return IsMale;
    }

    public int getClientId() {
        return ClientId;
    }

    public String getDriverUserId() {
        return DriverUserId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getTelephone1() {
        return Telephone1;
    }

    public String getDriverNo() {
        return DriverNo;
    }

    /**
     * Returns the same IsMale field as getIsMale.
     */
    public String isMale() {
        return IsMale;
    }

    public String getEmail1() {
        return Email1;
    }

    public String getIDNumber() {
        return IDNumber;
    }
}
