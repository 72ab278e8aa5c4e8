/*
 * Carries five nullable Strings through plain accessors with no validation, so any check that a
 * member, coupon or shop code is present happens elsewhere. Accessor names keep the snake_case
 * field names, as in getMember_code, so bean tools derive property names identical to the fields.
 */
package com.talvibex.laser.service.openapi.dto.coupon;

import java.io.Serializable;

/**
 * 会员优惠券核销: 会员, 平台, 券码(#验证码), 门店
 */
public class ConsumeMemberCouponDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mobile;
	private String member_code;
	private String plat_code;
	private String coupon_code;
	private String shop_code;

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

	public String getCoupon_code() {
		return coupon_code;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public String getShop_code() {
		return shop_code;
	}

	public void setShop_code(String shop_code) {
		this.shop_code = shop_code;
	}
}
