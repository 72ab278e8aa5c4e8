/*
 * Holds a coupon's description and integer value as a plain bean; neither setter validates its
 * argument.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

public class ProductDetailInfo {
    private String couponDescribe;
    private Integer couponValue;

    public String getCouponDescribe() {
        return couponDescribe;
    }

    public void setCouponDescribe(String couponDescribe) {
        this.couponDescribe = couponDescribe;
    }

    public Integer getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(Integer couponValue) {
        this.couponValue = couponValue;
    }
}
