/*
 * Carries a time and a coupon code for a request whose reply is read as DelYoutuResponse through
 * the SupperRequest base. Callers set both fields, then getTextParams copies them into the body
 * map, while getHeaderMap hands back the inherited header map unchanged.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.DelYoutuResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DelYoutuRequest extends SupperRequest<DelYoutuResponse> {
    private Date time;
    private String couponCode;


    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @Override
    public Map<String, Object> getTextParams() {
        // A fresh map is built on each call. An unset field still goes in as a null value under
        // its key, and time stays a Date object, so any formatting happens where the map is
        // consumed.
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("time", getTime());
        bodyParams.put("couponCode", getCouponCode());
        return bodyParams;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    private String sign() {
        return null;
    }

    @Override
    public Class<DelYoutuResponse> getResponseClass() {
        return DelYoutuResponse.class;
    }

    public void check() throws ApiException {


    }
}
