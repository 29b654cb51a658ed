package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;

public class CarColor implements Serializable{
   
	private int carBrandId;
    private int carModelId;
    private String color;
    private int id;
    private String commonAdminId;
    private long createTime;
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

    public void setCarBrandId(int p) {
        carBrandId = p;
    }

    public void setCarModelId(int p) {
        carModelId = p;
    }

    public void setColor(String p) {
        color = p;
    }

    public void setCommonAdminId(String p) {
        commonAdminId = p;
    }

    public void setCreateTime(long p) {
        createTime = p;
    }

    public void setDelete(boolean p) {
        isDelete = p;
    }

    public void setId(int p) {
        id = p;
    }
}
