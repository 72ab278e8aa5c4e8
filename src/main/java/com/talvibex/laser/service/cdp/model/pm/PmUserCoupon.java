/*
 * Holds one user coupon row: a data state, usercoupon and coupon codes, a tenant code and create
 * and modify timestamps, each with plain accessors.
 */
package com.talvibex.laser.service.cdp.model.pm;

import java.util.Date;

public class PmUserCoupon {
	private Integer dataState;
	private String usercouponCode;
	/**
	 * gmtCreate and gmtModified are mutable java.util.Date objects returned as stored, so calling
	 * setTime on a returned value also changes this coupon's timestamp.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String couponNo;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getUsercouponCode() {
		return usercouponCode;
	}

	public void setUsercouponCode(String usercouponCode) {
		this.usercouponCode = usercouponCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}
}
