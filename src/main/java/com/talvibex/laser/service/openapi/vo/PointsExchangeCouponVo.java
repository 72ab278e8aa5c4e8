/*
 * Pairs a coupon code with a points figure as two serializable strings behind plain accessors.
 */
package com.talvibex.laser.service.openapi.vo;

import java.io.Serializable;

/**
 * 积分兑换优惠券的回答: 券码和兑换后的可用积分
 */
public class PointsExchangeCouponVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String coupon_code;
	private String consume_availd_points;

	public String getCoupon_code() {
		return coupon_code;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	/**
	 * A string, so callers must parse it before comparing or doing arithmetic with it.
	 */
	public String getConsume_availd_points() {
		return consume_availd_points;
	}

	public void setConsume_availd_points(String consume_availd_points) {
		this.consume_availd_points = consume_availd_points;
	}
}
