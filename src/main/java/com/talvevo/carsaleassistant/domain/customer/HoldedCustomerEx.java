/*
 * Extension data for a held customer: its own id, the intentionedCustomerId it links to, qq and
 * weixin strings, and an isWantedAddCar flag.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class HoldedCustomerEx implements Serializable {
    private String id;
    private String intentionedCustomerId;
    /**
     * A boxed Boolean, so it has three states: null when never set, true or false; unboxing null,
     * as in if (ex.getIsWantedAddCar()), throws NullPointerException.
     */
    private Boolean isWantedAddCar;
    private String qq;
    private String weixin;

    public String getId() {
        return id;
    }

    public String getIntentionedCustomerId() {
        return intentionedCustomerId;
    }

    public Boolean getIsWantedAddCar() {
        return isWantedAddCar;
    }

    public String getQq() {
        return qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntentionedCustomerId(String intentionedCustomerId) {
        this.intentionedCustomerId = intentionedCustomerId;
    }

    public void setIsWantedAddCar(Boolean isWantedAddCar) {
        this.isWantedAddCar = isWantedAddCar;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
