/*
 * Extension data for an intentioned customer: its id and a level held both as levelId and as
 * levelName, set separately, so nothing keeps the name matching the id; an unset levelId reads 0.
 */
package com.talvevo.carsaleassistant.domain.customer;

import java.io.Serializable;

public class IntentionedCustomerEx implements Serializable {
    private String id;
    private int levelId;
    private String levelName;

    public String getId() {
        return id;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
