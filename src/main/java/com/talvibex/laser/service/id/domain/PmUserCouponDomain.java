package com.talvibex.laser.service.id.domain;

import java.io.Serializable;

/**
 * A user coupon of the marketing service as an initial load carries it; userMcode holds its state
 * in words of the system it comes from.
 */
public class PmUserCouponDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String couponBatchCode;
	private String userMcode;
	private String userCode;
	private String tenantCode;

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public String getUserMcode() {
		return userMcode;
	}

	public void setUserMcode(String userMcode) {
		this.userMcode = userMcode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
