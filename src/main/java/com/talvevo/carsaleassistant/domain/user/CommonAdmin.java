/*
 * Pairs a User with the CommonAdminEx that holds the admin's company details; both fields stay
 * null until their setters run, and nothing here links the two.
 */
package com.talvevo.carsaleassistant.domain.user;

public class CommonAdmin {
    private CommonAdminEx commonAdminEx;
    private User user;

    public CommonAdminEx getCommonAdminEx() {
        return commonAdminEx;
    }

    public User getUser() {
        return user;
    }

    public void setCommonAdminEx(CommonAdminEx commonAdminEx) {
        this.commonAdminEx = commonAdminEx;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
