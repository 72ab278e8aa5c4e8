/*
 * Carries two nullable Strings and a boxed Integer through plain accessors with no checks, so a
 * request can arrive with all three null.
 */
package com.talvibex.laser.service.openapi.dto.coupon;

import java.io.Serializable;

/**
 * 会员优惠券查询: 手机号或会员卡号, 券状态
 */
public class GetMemberCouponsDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mobile;
	private String member_code;
	/**
	 * Null when no status is given; unboxing it to int in that case throws NullPointerException.
	 */
	private Integer coupon_status;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMember_code() {
		return member_code;
	}

	public void setMember_code(String member_code) {
		this.member_code = member_code;
	}

	public Integer getCoupon_status() {
		return coupon_status;
	}

	public void setCoupon_status(Integer coupon_status) {
		this.coupon_status = coupon_status;
	}
}
