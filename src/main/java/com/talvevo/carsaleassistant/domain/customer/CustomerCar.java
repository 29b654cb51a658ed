/*
 * Describes one car linked to a customer: brand, configuration and model each as an int id plus a
 * name, a colour held both as colorId and as a CarColor object, a type string and a creation time.
 * customerId is a plain String, so nothing here checks it against a Customer's id.
 * HoldedCustomerCar and IntentionedCustomerCar each wrap one CustomerCar together with their own
 * extension.
 */
package com.talvevo.carsaleassistant.domain.customer;

import com.talvevo.carsaleassistant.domain.staticdata.CarColor;

import java.io.Serializable;

public class CustomerCar implements Serializable {
    /**
     * Ids are primitive ints, so an unset id reads 0 rather than null.
     */
    private int carBrandId;
    private String carBrandName;
    private int carConfigId;
    private String carConfigName;
    private int carModelId;
    private String carModelName;
    private int colorId;
    private String id;
    private String customerId;
    private String type;
    /**
     * colorOfCar and colorId are independent: setColorId leaves colorOfCar untouched and the
     * reverse, so a caller that changes one must change the other. Java serialization of a
     * CustomerCar also requires CarColor to be serializable, or writing one with a non-null
     * colorOfCar throws NotSerializableException.
     */
    private CarColor colorOfCar;
    private long createtime;


    public int getCarBrandId() {
        return carBrandId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public int getCarConfigId() {
        return carConfigId;
    }

    public String getCarConfigName() {
        return carConfigName;
    }

    public int getCarModelId() {
        return carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public int getColorId() {
        return colorId;
    }

    public CarColor getColorOfCar() {
        return colorOfCar;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public void setCarConfigId(int carConfigId) {
        this.carConfigId = carConfigId;
    }

    public void setCarConfigName(String carConfigName) {
        this.carConfigName = carConfigName;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setColorOfCar(CarColor colorOfCar) {
        this.colorOfCar = colorOfCar;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
