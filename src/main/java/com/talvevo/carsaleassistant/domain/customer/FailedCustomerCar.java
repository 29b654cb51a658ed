/*
 * Flat record of a car tied to a failed customer, holding names only (brand, configuration, model)
 * with no ids, plus a buy price and the owning customer's id as a String.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class FailedCustomerCar implements Serializable {
    /**
     * buyPrice is a float with 24 significant bits, so 123456.78 is stored as 123456.78125, and an
     * unset price reads 0.
     */
    private float buyPrice;
    private String carBrandName;
    private String carConfigName;
    private String carModelName;
    /**
     * customerId is not checked against any Customer here.
     */
    private String customerId;
    private String id;

    public float getBuyPrice() {
        return buyPrice;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCarConfigName() {
        return carConfigName;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public void setBuyPrice(float buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public void setCarConfigName(String carConfigName) {
        this.carConfigName = carConfigName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
