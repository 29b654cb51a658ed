/*
 * Describes one configuration of a car model: its name, emission text, gearbox flag and a bottom
 * price, keyed by id and linked to a model through carModelId. It is a Serializable bean with no
 * logic, filled by Gson as part of SelStaticData.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

public class CarConfig implements Serializable{

    private float bottomPrice;
    private int carModelId;
    private String emission;
    private int id;
    private boolean isAutomatic;
    private String name;


    public float getBottomPrice() {
        return bottomPrice;
    }

    public int getCarModelId() {
        return carModelId;
    }

    public String getEmission() {
        return emission;
    }

    public int getId() {
        return id;
    }

    /**
     * The accessors are getIsAutomatic and setIsAutomatic, so bean-style tools see the property as
     * isAutomatic, not automatic.
     */
    public boolean getIsAutomatic() {
        return isAutomatic;
    }

    public String getName() {
        return name;
    }

    public void setBottomPrice(float bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAutomatic(boolean isAutomatic) {
        this.isAutomatic = isAutomatic;
    }

    public void setName(String name) {
        this.name = name;
    }
}
