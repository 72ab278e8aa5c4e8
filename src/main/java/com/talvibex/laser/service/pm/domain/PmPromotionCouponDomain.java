/*
 * Holds one promotion coupon record as a mutable bean with an id, a code, a tenant code, a data
 * state and two timestamps. Nothing validates or derives any value, so unset properties read as
 * null.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionCouponDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * This record carries no promotionCode, so nothing in this class alone ties it to a promotion.
	 * Its id and code are not kept in step.
	 */
	private String promotioncouponCode;
	private Integer promotioncouponId;
	private String tenantCode;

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

	public String getPromotioncouponCode() {
		return promotioncouponCode;
	}

	public void setPromotioncouponCode(String promotioncouponCode) {
		this.promotioncouponCode = promotioncouponCode;
	}

	public Integer getPromotioncouponId() {
		return promotioncouponId;
	}

	public void setPromotioncouponId(Integer promotioncouponId) {
		this.promotioncouponId = promotioncouponId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
