/*
 * Serializable id and display name of one payment method option, exposed read-only through
 * getters.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

/**
 * 付款方式
 */
public class PaymentMethod implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
