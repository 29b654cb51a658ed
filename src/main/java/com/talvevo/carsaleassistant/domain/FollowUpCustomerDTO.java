/*
 * Pairs a Customer with a boolean state. The customer stays null until set, while the primitive
 * state reads false until setState(true) is called.
 */
package com.talvevo.carsaleassistant.domain;

import com.talvevo.carsaleassistant.domain.customer.Customer;

/**
 * 待跟进用户
 *
 */
public class FollowUpCustomerDTO {

    private Customer customer;
    private boolean state;

    /**
     * 获取Customer
     *
     */
    public Customer getCustomer() {
        return customer;
    }

    /**
     * 获取State
     *
     */
    public boolean getState() {
        return state;
    }

    /**
     * 设置customer
     *
     */
    public void setCustomer(Customer customer) {
        // Stores the reference as given, so later changes made to that Customer show through
        // getCustomer.
        this.customer = customer;
    }

    /**
     * 设置State
     *
     */
    public void setState(boolean state) {
        this.state = state;
    }

}
