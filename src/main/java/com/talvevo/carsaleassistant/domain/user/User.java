/*
 * Holds the logged-in user's id and name, which are read-only here. The company name is the only
 * field with a setter.
 */
package com.talvevo.carsaleassistant.domain.user;

/**
 * 登录用户，由登录返回的 user 对象读出；companyName 另由登录结果设置
 */
public class User {
    private String id;
    private String name;
    private String companyName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
