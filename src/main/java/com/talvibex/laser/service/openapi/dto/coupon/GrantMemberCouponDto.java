/*
 * Carries four nullable Strings through plain accessors with no validation. Java serialization
 * matches on the fixed serialVersionUID, which stays the same when fields are added or removed
 * unless someone edits it.
 */
package com.talvibex.laser.service.openapi.dto.coupon;

import java.io.Serializable;

/**
 * 会员优惠券发放: 会员, 平台, 券批次
 */
public class GrantMemberCouponDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mobile;
	private String member_code;
	private String plat_code;
	/**
	 * Stored as given; nothing here checks that the code names an existing batch.
	 */
	private String coupon_batch_code;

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

	public String getPlat_code() {
		return plat_code;
	}

	public void setPlat_code(String plat_code) {
		this.plat_code = plat_code;
	}

	public String getCoupon_batch_code() {
		return coupon_batch_code;
	}

	public void setCoupon_batch_code(String coupon_batch_code) {
		this.coupon_batch_code = coupon_batch_code;
	}
}
