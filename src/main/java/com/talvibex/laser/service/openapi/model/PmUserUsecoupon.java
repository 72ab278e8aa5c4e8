package com.talvibex.laser.service.openapi.model;

/**
 * 优惠券使用记录 with the store (userCode) the open api's coupon use records.
 */
public class PmUserUsecoupon extends com.talvibex.laser.service.pm.model.PmUserUsecoupon {

	private static final long serialVersionUID = 1L;

	private String userCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
