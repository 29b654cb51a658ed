/*
 * Serializable id and display name of one follow-up manner, exposed read-only through getters.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

/**
 * 跟进方式
 */
public class FollowUpManner implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
