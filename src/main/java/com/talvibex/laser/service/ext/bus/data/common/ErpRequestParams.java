/*
 * Holds one ERP API call: three fixed fields, a map of business parameters and the signature.
 * Callers fill it through the constructor and addBizParam or addBizParams. generateSign then
 * stores the digest in sign, and toRequestMap and toJsonString flatten everything into one
 * top-level map.
 */
package com.talvibex.laser.service.ext.bus.data.common;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class ErpRequestParams {

    private String appkey;

    private String sessionkey;

    private String method;

    private String sign;

    /**
     * Business parameters are merged after the fixed fields, so a key named appkey, sessionkey or
     * method replaces the fixed value. In toRequestMap, a key named sign also replaces the
     * signature.
     */
    private Map<String, Object> bizParams = new HashMap<>();

    public ErpRequestParams() {
    }

    public ErpRequestParams(String appkey, String sessionkey, String method) {
        this.appkey = appkey;
        this.sessionkey = sessionkey;
        this.method = method;
    }

    /**
     * Returns this so calls can be chained, and an existing key is overwritten.
     */
    public ErpRequestParams addBizParam(String key, Object value) {
        this.bizParams.put(key, value);
        return this;
    }

    /**
     * A null map is ignored rather than rejected.
     */
    public ErpRequestParams addBizParams(Map<String, Object> params) {
        if (params != null) {
            this.bizParams.putAll(params);
        }
        return this;
    }

    // sign = upper-case MD5 of secret + JSON of all params + secret
    public String generateSign(String secret) {
        // The sign field is left out of the signed map, so regenerating over unchanged fields
        // gives the same digest.
        Map<String, Object> allParams = new HashMap<>();
        allParams.put("appkey", this.appkey);
        allParams.put("sessionkey", this.sessionkey);
        allParams.put("method", this.method);
        allParams.putAll(this.bizParams);

        String jsonStr = JsonUtil.buildNormalBinder().toJson(allParams);
        String signStr = secret + jsonStr + secret;
        this.sign = DigestUtils.md5Hex(signStr).toUpperCase();
        // Returns the unhashed input string, not the digest, which can only be read through
        // getSign.
        return signStr;
    }

    public Map<String, Object> toRequestMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("appkey", this.appkey);
        result.put("sessionkey", this.sessionkey);
        result.put("method", this.method);
        result.put("sign", this.sign);
        result.putAll(this.bizParams);
        return result;
    }

    public String toJsonString() {
        return JsonUtil.buildNormalBinder().toJson(toRequestMap());
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getSessionkey() {
        return sessionkey;
    }

    public void setSessionkey(String sessionkey) {
        this.sessionkey = sessionkey;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Map<String, Object> getBizParams() {
        return bizParams;
    }

    /**
     * Setting the map to null makes addBizParam, generateSign and toRequestMap throw
     * NullPointerException.
     */
    public void setBizParams(Map<String, Object> bizParams) {
        this.bizParams = bizParams;
    }
}
