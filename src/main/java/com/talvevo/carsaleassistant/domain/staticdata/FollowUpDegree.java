/*
 * Serializable id and display name of one follow-up intent degree, exposed read-only through
 * getters.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

/**
 * 跟进意向度
 */
public class FollowUpDegree implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
