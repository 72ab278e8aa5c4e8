/*
 * Lists five remote API codes; each constant stores the dotted service-method string given to its
 * constructor, and getApiCode returns it.
 */
package com.talvibex.laser.service.adapter.sso.integration.enums;

public enum ApiCodeEnums {

    checkUmApi("um.user.queryUmuserCheck"),
    checkMuApi("mu.manager.queryMuMuserCheck"),
    queryUser("um.user.queryUserPage"),
    openUserinfo("um.user.sendOpenUserinfo"),
    updateOpenid("um.user.updateUserStateByMap");

    //服务类型
    private String apiCode;

    public String getApiCode() {
        return apiCode;
    }

    /**
     * Each enum constant is one shared instance, so a value set here is seen by every caller of
     * that constant.
     */
    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    private ApiCodeEnums(String apiCode) {
        setApiCode(apiCode);
    }

}
