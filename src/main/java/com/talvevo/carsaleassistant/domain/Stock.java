/*
 * Serializable bean for one stock vehicle. It holds a String id, Integer brand, model, config and
 * colour ids, frame and engine numbers, state texts, Boolean flags and three long timestamps. The
 * five String setters trim their argument and keep null as null, while Integer, Boolean and long
 * setters store values as given.
 */
package com.talvevo.carsaleassistant.domain;

import java.io.Serializable;

/**
 * Stock
 *
 */
public class Stock implements Serializable {

    private String id;
    /**
     * Integer wrappers, so an unset id reads as null rather than 0; unboxing a null into int
     * throws NullPointerException.
     */
    private Integer carBrandId;
    private Integer carModelId;
    private Integer carConfigId;
    private Integer colorId;
    private String vehicleFrameNumber;
    private String engineNumber;
    private String carState;
    /**
     * Boolean wrappers likewise stay null until set, which is distinct from false.
     */
    private Boolean isBuyed;
    private String certificateState;
    /**
     * Primitive longs: these three read 0 until set and can never be null.
     */
    private long storageTime;
    private long productTime;
    private long createTime;
    private Boolean isDelete;
    private Boolean isRelated;

    public Integer getCarBrandId() {
        return carBrandId;
    }

    public Integer getCarConfigId() {
        return carConfigId;
    }

    public Integer getCarModelId() {
        return carModelId;
    }

    public String getCarState() {
        return carState;
    }

    public String getCertificateState() {
        return certificateState;
    }

    public Integer getColorId() {
        return colorId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the wrapper itself, which may be null; test with Boolean.TRUE.equals before
     * branching on it.
     */
    public Boolean getIsBuyed() {
        return isBuyed;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public Boolean getIsRelated() {
        return isRelated;
    }

    public long getProductTime() {
        return productTime;
    }

    public long getStorageTime() {
        return storageTime;
    }

    public String getVehicleFrameNumber() {
        return vehicleFrameNumber;
    }

    public void setCarBrandId(Integer carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarConfigId(Integer carConfigId) {
        this.carConfigId = carConfigId;
    }

    public void setCarModelId(Integer carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarState(String carState) {
        // Example: "  A1 " is stored as "A1", and a blank argument becomes an empty string, not
        // null.
        this.carState = carState == null ? null : carState.trim();
    }

    public void setCertificateState(String certificateState) {
        this.certificateState = certificateState == null ? null : certificateState.trim();
    }

    public void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEngineNumber(String engineNumber) {
        // Values that Gson writes straight into the field bypass this setter and keep their
        // spaces.
        this.engineNumber = engineNumber == null ? null : engineNumber.trim();
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public void setIsBuyed(Boolean isBuyed) {
        this.isBuyed = isBuyed;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsRelated(Boolean isRelated) {
        this.isRelated = isRelated;
    }

    public void setProductTime(long productTime) {
        // Stored as given, with no check against storageTime or createTime.
        this.productTime = productTime;
    }

    public void setStorageTime(long storageTime) {
        this.storageTime = storageTime;
    }

    public void setVehicleFrameNumber(String vehicleFrameNumber) {
        // Follows the same trim rule as the other String setters.
        this.vehicleFrameNumber = vehicleFrameNumber == null ? null : vehicleFrameNumber.trim();
    }
}
