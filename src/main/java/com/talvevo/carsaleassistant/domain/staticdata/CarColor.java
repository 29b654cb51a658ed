/*
 * Holds one colour option for a car model, with its brand and model ids, an admin id, a creation
 * time and a soft-delete flag. It is a Serializable bean with no logic, and Gson fills it field by
 * field when the static data reply is parsed into SelStaticData.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

public class CarColor implements Serializable{
   
	private int carBrandId;
    private int carModelId;
    private String color;
    private int id;
    private String commonAdminId;
    private long createTime;
    /**
     * Starts false, so a colour counts as live until a setter or the parsed data says otherwise;
     * Gson writes the field directly and never calls setDelete.
     */
    private boolean isDelete = false;
    
    public int getCarBrandId() {
        return carBrandId;
    }

    public int getCarModelId() {
        return carModelId;
    }

    public String getColor() {
        return color;
    }

    public String getCommonAdminId() {
        return commonAdminId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public boolean isDelete()
    {
        return isDelete;
    }

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCommonAdminId(String commonAdminId) {
        this.commonAdminId = commonAdminId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setId(int id) {
        this.id = id;
    }
}
