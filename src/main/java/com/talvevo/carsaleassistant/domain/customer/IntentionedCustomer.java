/*
 * Pairs a Customer with its IntentionedCustomerEx, which carries that customer's level as levelId
 * and levelName; both references start null and are read and written only through the plain
 * accessors.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class IntentionedCustomer implements Serializable {
    private Customer customer;
    private IntentionedCustomerEx intentionedCustomerEx;

    public Customer getCustomer() {
        return customer;
    }

    public IntentionedCustomerEx getIntentionedCustomerEx() {
        return intentionedCustomerEx;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setIntentionedCustomerEx(IntentionedCustomerEx intentionedCustomerEx) {
        this.intentionedCustomerEx = intentionedCustomerEx;
    }
}
