/*
 * Wraps a CAMonthTask with its own pair of customer counts. These are separate fields from the
 * task's counts, so setting one pair never changes the other.
 */
package com.talvevo.carsaleassistant.domain;

/**
 * 月任务表的结构。
 *
 */
public class CAMonthTaskDTO {
    /**
     * Null until setTask is called; until then getTask returns null.
     */
    private CAMonthTask task;

    private int intentionedCustomerCount;
    private int holdedCustomerCount;

    public int getHoldedCustomerCount() {
        return holdedCustomerCount;
    }

    public int getIntentionedCustomerCount() {
        return intentionedCustomerCount;
    }

    public CAMonthTask getTask() {
        return task;
    }

    public void setHoldedCustomerCount(int holdedCustomerCount) {
        this.holdedCustomerCount = holdedCustomerCount;
    }

    public void setIntentionedCustomerCount(int intentionedCustomerCount) {
        this.intentionedCustomerCount = intentionedCustomerCount;
    }

    public void setTask(CAMonthTask task) {
        this.task = task;
    }


}
