/*
 * Holds one coupon entry of a distribution in eight private fields with plain accessors. Its
 * distributeCode and promotionCode are plain Strings with the same names as fields on PmDistribute
 * and PmPromotion, and nothing here checks that they match any other record, even when the entry
 * sits in a PmDistribute list whose own code differs.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmDistributeCoupon {
	private Integer dataState;
	private String distributeCode;
	private String distributeCouponCode;
	/**
	 * Boxed Integer; reading it into an int before it is set throws NullPointerException.
	 */
	private Integer distributeCouponId;
	private Date gmtCreate;
	private Date gmtModified;
	private String promotionCode;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDistributeCode() {
		return distributeCode;
	}

	public void setDistributeCode(String distributeCode) {
		this.distributeCode = distributeCode;
	}

	public String getDistributeCouponCode() {
		return distributeCouponCode;
	}

	public void setDistributeCouponCode(String distributeCouponCode) {
		this.distributeCouponCode = distributeCouponCode;
	}

	public Integer getDistributeCouponId() {
		return distributeCouponId;
	}

	public void setDistributeCouponId(Integer distributeCouponId) {
		this.distributeCouponId = distributeCouponId;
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

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
