/*
 * Pairs a User with its CAEx record; a plain holder whose two fields stay null until set.
 */
package com.talvevo.carsaleassistant.domain.user;

public class CA {
    private CAEx caEx;
    private User user;

    public CAEx getCaEx() {
        return caEx;
    }

    public User getUser() {
        return user;
    }

    public void setCaEx(CAEx caEx) {
        this.caEx = caEx;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
