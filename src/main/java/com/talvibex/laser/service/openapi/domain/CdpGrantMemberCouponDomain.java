/*
 * Carries one issued coupon code. The underscore in the name gives the bean property coupon_code,
 * through getCoupon_code and setCoupon_code.
 */
package com.talvibex.laser.service.openapi.domain;

import java.io.Serializable;

/**
 * 会员优惠券发放的回答: 发出的券
 */
public class CdpGrantMemberCouponDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String coupon_code;

	public String getCoupon_code() {
		return coupon_code;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}
}
