/*
 * Extension data for a failed customer: a reason held as both failedReasonId and failedReason
 * text, a failedTime long, its own id, and intentionedCustomerId linking back to the customer
 * record.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class FailedCustomerEx implements Serializable {
    private String failedReason;
    /**
     * failedReasonId and failedReason are set separately, so nothing keeps the text matching the
     * id; an unset id or time reads 0.
     */
    private int failedReasonId;
    private long failedTime;
    private String id;
    private String intentionedCustomerId;

    public String getFailedReason() {
        return failedReason;
    }

    public int getFailedReasonId() {
        return failedReasonId;
    }

    public long getFailedTime() {
        return failedTime;
    }

    public String getId() {
        return id;
    }

    public String getIntentionedCustomerId() {
        return intentionedCustomerId;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public void setFailedReasonId(int failedReasonId) {
        this.failedReasonId = failedReasonId;
    }

    public void setFailedTime(long failedTime) {
        this.failedTime = failedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntentionedCustomerId(String intentionedCustomerId) {
        this.intentionedCustomerId = intentionedCustomerId;
    }
}
