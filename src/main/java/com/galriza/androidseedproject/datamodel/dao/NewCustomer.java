/*
 * Holds the nine values of one NEW_CUSTOMER row in boxed fields, so that each can be null when the
 * column is NULL. NewCustomerDao fills the object through the nine-argument constructor or the
 * setters, and reads it through the getters. The constructor's parameter order matches the column
 * order the DAO uses.
 */
package com.galriza.androidseedproject.datamodel.dao;

/**
 * Entity mapped to table NEW_CUSTOMER: a client entered on the New Client screen.
 */
public class NewCustomer {

    /**
     * Null until the row is inserted, after which NewCustomerDao sets it to the generated row id.
     */
    private Long id;
    private String Name;
    private String Email;
    private String Phone;
    private String From;
    private String To;
    private String Gender;
    /**
     * Kept as Double and stored in the REAL column PRICE.
     */
    private Double Price;
    /**
     * Boxed Boolean, stored as 1 or 0 and left null when the column is NULL.
     */
    private Boolean Account;

    public NewCustomer() {
    }

    public NewCustomer(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow column ordinals 0 to 8, the order in which NewCustomerDao.readEntity
     * passes them.
     */
    public NewCustomer(Long id, String Name, String Email, String Phone, String From, String To, String Gender, Double Price, Boolean Account) {
        this.id = id;
        this.Name = Name;
        this.Email = Email;
        this.Phone = Phone;
        this.From = From;
        this.To = To;
        this.Gender = Gender;
        this.Price = Price;
        this.Account = Account;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String From) {
        this.From = From;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String To) {
        this.To = To;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    public Boolean getAccount() {
        return Account;
    }

    public void setAccount(Boolean Account) {
        this.Account = Account;
    }

}
