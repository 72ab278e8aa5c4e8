/*
 * Holds one coupon batch list record as six plain properties, each with a getter that returns it
 * and a setter that assigns it without checks. Every field reads as null until set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmCouponBatchlistDomain extends BaseDomain {
	/**
	 * Plain String with no format or uniqueness check in this class.
	 */
	private String couponBatchlistCode;
	private Integer couponBatchlistId;
	private Integer dataState;
	/**
	 * The setter keeps the caller's Date object and the getter returns it, so changes to that
	 * object are shared.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getCouponBatchlistCode() {
		return couponBatchlistCode;
	}

	public void setCouponBatchlistCode(String couponBatchlistCode) {
		this.couponBatchlistCode = couponBatchlistCode;
	}

	public Integer getCouponBatchlistId() {
		return couponBatchlistId;
	}

	public void setCouponBatchlistId(Integer couponBatchlistId) {
		this.couponBatchlistId = couponBatchlistId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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
}
