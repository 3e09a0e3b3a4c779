/*
 * Holds the account request's values plus Name and Gender: the constructor copies seven values
 * unchanged into package-private fields that have no getters or setters.
 */
package com.galriza.androidseedproject.businessmodel.newcustomer;

public class AnonymousClientRequest {

    String Name;
    String Email;
    String Phone;
    String From;
    String To;
    String Gender;

    double Price;


    public AnonymousClientRequest(String name, String email, String phone, String from, String to, String gender, double price) {
        Name = name;
        Email = email;
        Phone = phone;
        From = from;
        To = to;
        Gender = gender;
        Price = price;

    }
}
