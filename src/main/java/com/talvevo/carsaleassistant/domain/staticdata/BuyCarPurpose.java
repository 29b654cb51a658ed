/*
 * Serializable id and display name of one car purchase purpose option, exposed read-only through
 * getters.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

/**
 * 购车用途
 */
public class BuyCarPurpose implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
