/*
 * Bundles an email, a phone, the From and To strings and a double price; the constructor copies
 * each argument into the matching field unchanged.
 */
package com.galriza.androidseedproject.businessmodel.newcustomer;

public class AccountClientRequest {

    String Email;
    String Phone;
    String From;
    String To;
    double Price;

    public AccountClientRequest(String email, String phone, String from, String to, double price) {
        Email = email;
        Phone = phone;
        From = from;
        To = to;
        Price = price;
    }

}
