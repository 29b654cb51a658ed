/*
 * Serializable bean describing one car listing: brand, model, config, colour and price, location
 * codes, contact details, and a set of state flags and counters. Sixteen fields carry Gson's
 * @Expose and eight do not. This matters only when Gson is built with
 * excludeFieldsWithoutExposeAnnotation, in which case the unmarked fields are skipped both when
 * writing and when reading. Every String setter trims its argument and keeps null as null, while
 * wrapper and primitive setters store values as given.
 */
package com.talvevo.carsaleassistant.domain;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Car source information
 *
 */
public class CarSourceInfo implements Serializable {

    @Expose
    private String id;
    @Expose
    private String remark;
    /**
     * Boolean wrappers stay null until set, so a reader can tell unset apart from false; unboxing
     * a null one into boolean throws NullPointerException.
     */
    @Expose
    private Boolean isNegotiable;
    @Expose
    private Boolean isColorComplete;
    private String publisherId;
    @Expose
    private String cityCode;
    @Expose
    private String provinceCode;
    @Expose
    private String brand;
    @Expose
    private String config;
    @Expose
    private String model;
    /**
     * Float, not a primitive, so an absent price reads as null rather than 0.
     */
    @Expose
    private Float price;
    @Expose
    private String color;
    @Expose
    private String telephone;
    @Expose
    private String contact;
    @Expose
    private Boolean isNew;
    @Expose
    private Integer newPercent;
    @Expose
    private String resourceId;
    private Boolean isReported;
    /**
     * The only primitive field in the class: it reads 0 until set and can never be null.
     */
    private long createTime;
    private Boolean isDelete;
    private Boolean isEnable;
    private Boolean isOverallTop;
    private Boolean isDistrictTop;
    private Integer reportedCount;

    public String getBrand() {
        return brand;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getColor() {
        return color;
    }

    public String getConfig() {
        return config;
    }

    public String getContact() {
        return contact;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsColorComplete() {
        return isColorComplete;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public Boolean getIsDistrictTop() {
        return isDistrictTop;
    }

    public Boolean getIsEnable() {
        return isEnable;
    }

    public Boolean getIsNegotiable() {
        return isNegotiable;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public Boolean getIsOverallTop() {
        return isOverallTop;
    }

    public Boolean getIsReported() {
        return isReported;
    }

    public String getModel() {
        return model;
    }

    /**
     * Integer wrapper that is null when unset, so callers comparing it with an int must check for
     * null first.
     */
    public Integer getNewPercent() {
        return newPercent;
    }

    public Float getPrice() {
        return price;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getReportedCount() {
        return reportedCount;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setBrand(String brand) {
        this.brand = brand == null ? null : brand.trim();
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode == null ? null : cityCode.trim();
    }

    public void setColor(String color) {
        // Trimming example: setColor("  red ") stores "red", and "   " becomes an empty string,
        // not null.
        this.color = color == null ? null : color.trim();
    }

    public void setConfig(String config) {
        this.config = config == null ? null : config.trim();
    }

    public void setContact(String contact) {
        this.contact = contact == null ? null : contact.trim();
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        // Gson writes fields directly by reflection and bypasses setters, so values parsed by Gson
        // are not trimmed.
        this.id = id == null ? null : id.trim();
    }

    public void setIsColorComplete(Boolean isColorComplete) {
        this.isColorComplete = isColorComplete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDistrictTop(Boolean isDistrictTop) {
        this.isDistrictTop = isDistrictTop;
    }

    public void setIsEnable(Boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setIsNegotiable(Boolean isNegotiable) {
        this.isNegotiable = isNegotiable;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public void setIsOverallTop(Boolean isOverallTop) {
        this.isOverallTop = isOverallTop;
    }

    public void setIsReported(Boolean isReported) {
        this.isReported = isReported;
    }

    public void setModel(String model) {
        this.model = model == null ? null : model.trim();
    }

    public void setNewPercent(Integer newPercent) {
        this.newPercent = newPercent;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode == null ? null : provinceCode.trim();
    }

    public void setPublisherId(String publisherId) {
        // Trimmed like the exposed strings, even though this field carries no @Expose.
        this.publisherId = publisherId == null ? null : publisherId.trim();
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setReportedCount(Integer reportedCount) {
        this.reportedCount = reportedCount;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId == null ? null : resourceId.trim();
    }

    public void setTelephone(String telephone) {
        // Trimming may leave an empty string; only a null argument stays null.
        this.telephone = telephone == null ? null : telephone.trim();
    }
}
