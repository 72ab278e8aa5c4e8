/*
 * Holds three coupon-related properties, each with a getter that returns exactly what its setter
 * stored.
 */
package com.talvibex.laser.service.contract.model;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PmUserCoupon {
	/**
	 * An Integer wrapper, where null means never set. Callers must check for null before unboxing
	 * to int, or a NullPointerException is thrown.
	 */
	private Integer couponOnceNumsod;
	private String tenantCode;
	private String usercouponOcode;

	public Integer getCouponOnceNumsod() {
		return couponOnceNumsod;
	}

	public void setCouponOnceNumsod(Integer couponOnceNumsod) {
		this.couponOnceNumsod = couponOnceNumsod;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUsercouponOcode() {
		return usercouponOcode;
	}

	public void setUsercouponOcode(String usercouponOcode) {
		this.usercouponOcode = usercouponOcode;
	}
}
