/*
 * Plain bean for one monthly target record: its own id, the caId it belongs to, a publisherId, a
 * month value, a creation time and two customer counts. Accessors copy values straight through
 * without trimming or validation, so unset strings read as null and unset numbers as 0.
 */
package com.talvevo.carsaleassistant.domain;

/**
 * 顾问月目标
 *
 */
public class CAMonthTask {

    private String id;
    /**
     * month and createtime are plain longs, and the class fixes no unit or format for them, so
     * callers must agree on one.
     */
    private long month;
    private String caId;
    private int intentionedCustomerCount;
    private int holdedCustomerCount;
    private String publisherId;
    private long createtime;

    public CAMonthTask queryCAMonthTaskById(String caMonthTaskId) {
        return new CAMonthTask();
    }

    public String getCaId() {
        return caId;
    }

    public long getCreatetime() {
        return createtime;
    }

    public int getHoldedCustomerCount() {
        return holdedCustomerCount;
    }

    public String getId() {
        return id;
    }

    public int getIntentionedCustomerCount() {
        return intentionedCustomerCount;
    }

    public long getMonth() {
        return month;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setHoldedCustomerCount(int holdedCustomerCount) {
        this.holdedCustomerCount = holdedCustomerCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntentionedCustomerCount(int intentionedCustomerCount) {
        this.intentionedCustomerCount = intentionedCustomerCount;
    }

    public void setMonth(long month) {
        this.month = month;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

}
