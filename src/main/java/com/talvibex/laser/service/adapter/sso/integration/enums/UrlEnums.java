/*
 * Holds two relative URL paths; the constructor stores each path through setErrCode, and
 * geturlMethod reads it back.
 */
package com.talvibex.laser.service.adapter.sso.integration.enums;

public enum UrlEnums {
    getUser("/usercenter/oauth/token_info"),
    getOauthToken("/usercenter/token_info");

    private String urlMethod;

    public String geturlMethod() {
        return urlMethod;
    }

    public void setErrCode(String urlMethod) {
        this.urlMethod = urlMethod;
    }

    private UrlEnums(String urlMethod) {
        setErrCode(urlMethod);
    }

}
