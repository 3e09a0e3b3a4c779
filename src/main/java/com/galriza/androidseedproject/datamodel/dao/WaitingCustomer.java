/*
 * Entity with only a nullable Long id. A null id means the row has no key yet, and the DAO then
 * leaves it unbound.
 */
package com.galriza.androidseedproject.datamodel.dao;

/**
 * Entity mapped to table WAITING_CUSTOMER.
 */
public class WaitingCustomer {

    private Long id;

    public WaitingCustomer() {
    }

    public WaitingCustomer(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
