/*
 * Pairs a wear grade's display name with the integer percentage stored on a car source. Both
 * fields are set and read directly.
 */
package com.talvevo.carsaleassistant.domain;

/**
 * 车辆成色，来自静态数据库的 wear 表
 */
public class WearInfo {
    private String name;
    /** The car source's newPercent, e.g. 90 for 九成新. */
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
