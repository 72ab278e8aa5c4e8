/*
 * Carries the gift giver's phone and greeting from an order's user data as plain strings that stay
 * null until set.
 */
package com.talvibex.laser.service.ext.channel.elm.domain;

/**
 * 饿了么 订单数据
 * 用户对象
 */
public class UserExtraInfo {

    private String giverPhone;//馈赠电话
    private String greeting;//赠言信息

    public String getGiverPhone() {
        return giverPhone;
    }

    public void setGiverPhone(String giverPhone) {
        this.giverPhone = giverPhone;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }
}
