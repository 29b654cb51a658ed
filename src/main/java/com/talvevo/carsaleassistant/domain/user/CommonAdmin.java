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

    public void setCommonAdminEx(CommonAdminEx p) {
        commonAdminEx = p;
    }

    public void setUser(User p) {
        user = p;
    }
}
