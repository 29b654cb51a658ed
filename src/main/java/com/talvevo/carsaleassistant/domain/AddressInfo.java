/*
 * Plain holder for one region row, a province or a city. It is filled through setters, and its id,
 * code and name are read back through getters.
 */
package com.talvevo.carsaleassistant.domain;

/**
 * 地区（省、市），来自静态数据库的 region 表
 */
public class AddressInfo {
    private int id;
    private String code;
    private String name;
    /** Provinces have parentId 1. */
    private int parentId;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
