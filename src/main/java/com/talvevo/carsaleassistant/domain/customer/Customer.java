/*
 * Holds one customer's contact, origin and follow-up data as a mutable bean with a getter and
 * setter per field and no other logic. FailedCustomer, HoldedCustomer and IntentionedCustomer in
 * this package each wrap one Customer next to a state-specific extension object. Because it
 * implements Serializable, instances can pass through Java serialization, which works here because
 * every field is a primitive or a String.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class Customer implements Serializable {
    private String address;
    /**
     * birthday, createtime and nextFollowUpTime are primitive longs, so an unset time reads 0, not
     * null, and the class fixes no unit or epoch for them.
     */
    private long birthday;
    private String caId;
    private String cellphone;
    /**
     * channelId with channelName, typeId with typeName and vocationId with vocationName are stored
     * apart; a setter on one never updates its partner, so callers set both to keep them
     * consistent.
     */
    private int channelId;
    private String channelName;
    private String comment;
    private String commonAdminId;
    private String companyName;
    private long createtime;
    private String id;
    /**
     * A primitive boolean, so a new Customer reads false until setIsTransfered(true) is called.
     */
    private boolean isTransfered;
    private String name;
    private long nextFollowUpTime;
    /**
     * type is a free String kept alongside typeId and typeName, and nothing here ties it to them.
     */
    private String type;
    private int typeId;
    private String typeName;
    private int vocationId;
    private String vocationName;

    public String getAddress() {
        return address;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCaId() {
        return caId;
    }

    public String getCellphone() {
        return cellphone;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getComment() {
        return comment;
    }

    public String getCommonAdminId() {
        return commonAdminId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    /**
     * Named getIsTransfered rather than isTransfered(), so JavaBeans introspection and mappers
     * that follow it see a property called isTransfered.
     */
    public boolean getIsTransfered() {
        return isTransfered;
    }

    public String getName() {
        return name;
    }

    public long getNextFollowUpTime() {
        return nextFollowUpTime;
    }

    public String getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getVocationId() {
        return vocationId;
    }

    public String getVocationName() {
        return vocationName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommonAdminId(String commonAdminId) {
        this.commonAdminId = commonAdminId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsTransfered(boolean isTransfered) {
        this.isTransfered = isTransfered;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextFollowUpTime(long nextFollowUpTime) {
        this.nextFollowUpTime = nextFollowUpTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVocationId(int vocationId) {
        this.vocationId = vocationId;
    }

    public void setVocationName(String vocationName) {
        this.vocationName = vocationName;
    }
}
