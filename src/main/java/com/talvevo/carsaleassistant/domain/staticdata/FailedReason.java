/*
 * Serializable id and display name of one lost-sale reason, exposed read-only through getters.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

/**
 * 战败原因
 */
public class FailedReason implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
