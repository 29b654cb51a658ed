/*
 * Pairs a Customer with its HoldedCustomerEx extension; both are plain references that start null,
 * and nothing checks that HoldedCustomerEx.intentionedCustomerId matches the customer's id.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class HoldedCustomer implements Serializable {
    private Customer customer;
    private HoldedCustomerEx holdedCustomerEx;

    public Customer getCustomer() {
        return customer;
    }

    public HoldedCustomerEx getHoldedCustomerEx() {
        return holdedCustomerEx;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setHoldedCustomerEx(HoldedCustomerEx holdedCustomerEx) {
        this.holdedCustomerEx = holdedCustomerEx;
    }
}
