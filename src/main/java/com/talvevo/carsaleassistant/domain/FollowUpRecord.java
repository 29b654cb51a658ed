/*
 * Serializable bean for one follow-up entry. It records who followed up whom, a degree and a
 * manner each kept as an id and a name, the next planned time, the written content and a creation
 * time. Plain accessors store and return fields as given, and Java serialization writes all ten
 * fields.
 */
package com.talvevo.carsaleassistant.domain;

import java.io.Serializable;

/**
 * 顾问跟进客户的记录
 *
 */
public class FollowUpRecord implements Serializable {

    private String id;
    private String caId;
    private String customerId;
    /**
     * Each id and name pair is held in independent fields; setDegreeId does not update degreeName,
     * and the same holds for manner.
     */
    private int degreeId;
    private String degreeName;
    /**
     * 跟进方式编号
     */
    private int mannerId;
    private String mannerName;
    /**
     * 顾问下次跟进客户的时间
     */
    private long nextTime;
    /**
     * 顾问跟进客户的记录
     */
    private String content;
    private long createtime;

    public FollowUpRecord queryFollowUpRecordById(String followUpRecordId) {
        return new FollowUpRecord();
    }

    public boolean addFollowUpRecord() {
        return true;
    }

    public String getCaId() {
        return caId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns a Long boxed from the primitive field, so it is never null and reads 0 until set;
     * getNextTime returns a plain long.
     */
    public Long getCreatetime() {
        return createtime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getDegreeId() {
        return degreeId;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public String getId() {
        return id;
    }

    public int getMannerId() {
        return mannerId;
    }

    public String getMannerName() {
        return mannerName;
    }

    public long getNextTime() {
        return nextTime;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDegreeId(int degreeId) {
        this.degreeId = degreeId;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMannerId(int mannerId) {
        this.mannerId = mannerId;
    }

    public void setMannerName(String mannerName) {
        this.mannerName = mannerName;
    }

    public void setNextTime(long nextTime) {
        // No check is made that nextTime falls after createtime; any long is accepted.
        this.nextTime = nextTime;
    }

}
