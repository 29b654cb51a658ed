/*
 * Pairs a model id and name with a carBrandId; a Serializable bean with no logic, filled by Gson
 * inside SelStaticData.
 */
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

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
