/*
 * Pairs a Customer with the FailedCustomerEx that records its failure reason and time; both
 * references start null, are set independently and are never checked against each other.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class FailedCustomer implements Serializable {
    private Customer customer;
    private FailedCustomerEx failedCustomerEx;

    public Customer getCustomer() {
        return customer;
    }

    public FailedCustomerEx getFailedCustomerEx() {
        return failedCustomerEx;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setFailedCustomerEx(FailedCustomerEx failedCustomerEx) {
        this.failedCustomerEx = failedCustomerEx;
    }
}
