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

    public boolean getIsAutomatic() {
        return isAutomatic;
    }

    public String getName() {
        return name;
    }

    public void setBottomPrice(float p) {
        bottomPrice = p;
    }

    public void setCarModelId(int p) {
        carModelId = p;
    }

    public void setEmission(String p) {
        emission = p;
    }

    public void setId(int p) {
        id = p;
    }

    public void setIsAutomatic(boolean p) {
        isAutomatic = p;
    }

    public void setName(String p) {
        name = p;
    }
}
