/*
 * Carries a member's coupon as two strings, the coupon code and its batch code. Accessors use
 * snake_case, so bean mapping sees properties named coupon_code and coupon_batch_code.
 */
package com.talvibex.laser.service.openapi.dto.coupon;

import java.io.Serializable;

/**
 * 会员优惠券DTO
 */
public class MemberCouponDto implements Serializable {



    private String coupon_code;

    private String coupon_batch_code;


    /**
     * Leaves both codes null until set.
     */
    public MemberCouponDto() {
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getCoupon_batch_code() {
        return coupon_batch_code;
    }

    public void setCoupon_batch_code(String coupon_batch_code) {
        this.coupon_batch_code = coupon_batch_code;
    }
}
