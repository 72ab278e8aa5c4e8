/*
 * Plain bean with one getter and setter per field and no other logic, so it can be filled field by
 * field from the answer.
 */
package com.talvibex.laser.service.util.shunfeng;

/**
 * The courier's access-token answer: the token and the seconds it stays valid.
 */
public class ShunfengResponse {

    private String apiResultCode;

    private String apiErrorMsg;

    private String accessToken;

    /**
     * Boxed Long, so it stays null when the answer leaves it out; unboxing it into a long then
     * throws NullPointerException.
     */
    private Long expiresIn;

    public String getApiResultCode() {
        return apiResultCode;
    }

    public void setApiResultCode(String apiResultCode) {
        this.apiResultCode = apiResultCode;
    }

    public String getApiErrorMsg() {
        return apiErrorMsg;
    }

    public void setApiErrorMsg(String apiErrorMsg) {
        this.apiErrorMsg = apiErrorMsg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
