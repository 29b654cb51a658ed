/*
 * Pairs a CustomerCar with the IntentionedCustomerCarEx holding budget, buy count and quoted
 * price; unlike HoldedCustomerCar it has no stock link, and both fields start null until set.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class IntentionedCustomerCar implements Serializable {
    private CustomerCar customerCar;
    private IntentionedCustomerCarEx intentionedCustomerCarEx;

    public CustomerCar getCustomerCar() {
        return customerCar;
    }

    public IntentionedCustomerCarEx getIntentionedCustomerCarEx() {
        return intentionedCustomerCarEx;
    }

    public void setCustomerCar(CustomerCar customerCar) {
        this.customerCar = customerCar;
    }

    public void setIntentionedCustomerCarEx(IntentionedCustomerCarEx intentionedCustomerCarEx) {
        this.intentionedCustomerCarEx = intentionedCustomerCarEx;
    }
}
