/*
 * Pairs a CustomerCar with the HoldedCustomerCarEx holding its delivery, licence, payment and
 * stock details; both start null, and serializing one requires both referenced types to be
 * serializable.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class HoldedCustomerCar implements Serializable {
    private CustomerCar customerCar;
    private HoldedCustomerCarEx holdedCustomerCarEx;

    public CustomerCar getCustomerCar() {
        return customerCar;
    }

    public HoldedCustomerCarEx getHoldedCustomerCarEx() {
        return holdedCustomerCarEx;
    }

    public void setCustomerCar(CustomerCar customerCar) {
        this.customerCar = customerCar;
    }

    public void setHoldedCustomerCarEx(HoldedCustomerCarEx holdedCustomerCarEx) {
        this.holdedCustomerCarEx = holdedCustomerCarEx;
    }
}
