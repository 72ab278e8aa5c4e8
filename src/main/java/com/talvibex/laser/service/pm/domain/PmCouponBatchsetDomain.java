/*
 * Holds one coupon batch set record as six plain properties, each with a getter that returns it
 * and a setter that assigns it without checks. Every field reads as null until set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmCouponBatchsetDomain extends BaseDomain {
	/**
	 * Any String, including null, is stored as given; nothing here checks it.
	 */
	private String couponBatchsetCode;
	private Integer couponBatchsetId;
	private Integer dataState;
	/**
	 * The Date reference is kept as passed, so mutating it afterwards changes this bean's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getCouponBatchsetCode() {
		return couponBatchsetCode;
	}

	public void setCouponBatchsetCode(String couponBatchsetCode) {
		this.couponBatchsetCode = couponBatchsetCode;
	}

	public Integer getCouponBatchsetId() {
		return couponBatchsetId;
	}

	public void setCouponBatchsetId(Integer couponBatchsetId) {
		this.couponBatchsetId = couponBatchsetId;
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
