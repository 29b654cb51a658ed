/*
 * Serializable id and display name of one car brand. Unlike the read-only option classes, both
 * fields can also be set here.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

/**
 * 汽车品牌
 */
public class CarBrand implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
