/*
 * Serializable id and display name of one customer source channel, exposed read-only through
 * getters.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

/**
 * 客户来源渠道
 */
public class CustomerChannel implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
