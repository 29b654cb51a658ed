/*
 * Purchase intent for one car: a budget, a quoted price, a buy count and an id.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class IntentionedCustomerCarEx implements Serializable {
    /**
     * budget and quotedPrice are floats and buyCount is an int, all reading 0 until set; nothing
     * here compares the quote to the budget or bounds the count.
     */
    private float budget;
    private int buyCount;
    private String id;
    private float quotedPrice;

    public float getBudget() {
        return budget;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getId() {
        return id;
    }

    public float getQuotedPrice() {
        return quotedPrice;
    }

    public void setBudget(float budget) {
        this.budget = budget;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuotedPrice(float quotedPrice) {
        this.quotedPrice = quotedPrice;
    }
}
