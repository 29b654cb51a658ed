package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

public class CarModel implements Serializable {

    private int carBrandId;
    private int id;
    private String name;

    public int getCarBrandId() {
        return carBrandId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCarBrandId(int p) {
        carBrandId = p;
    }

    public void setId(int p) {
        id = p;
    }

    public void setName(String p) {
        name = p;
    }
}
