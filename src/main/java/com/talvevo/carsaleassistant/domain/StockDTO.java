/*
 * Carries one stock row as a flat record: brand, configuration, model and colour, each as an id
 * plus a display name, and a count. Every field is a boxed Integer or String, so an unset field
 * reads as null rather than 0, and callers must check before unboxing.
 */
package com.talvevo.carsaleassistant.domain;

public class StockDTO {
    private Integer carBrandId;
    private String carBrandName;
    private Integer carConfigId;
    private String carConfigName;
    private Integer carModelId;
    private String carModelName;
    private Integer colorId;
    private String colorName;
    /**
     * Reading an unset count into an int, as in int n = dto.getCount(), throws
     * NullPointerException, and the setters accept null.
     */
    private Integer count;

    public Integer getCarBrandId() {
        return carBrandId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public Integer getCarConfigId() {
        return carConfigId;
    }

    public String getCarConfigName() {
        return carConfigName;
    }

    public Integer getCarModelId() {
        return carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public Integer getColorId() {
        return colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Ids and names are stored separately, so setting an id leaves its name as it was.
     */
    public void setCarBrandId(Integer carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public void setCarConfigId(Integer carConfigId) {
        this.carConfigId = carConfigId;
    }

    public void setCarConfigName(String carConfigName) {
        this.carConfigName = carConfigName;
    }

    public void setCarModelId(Integer carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
