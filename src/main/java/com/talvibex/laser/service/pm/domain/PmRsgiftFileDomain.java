/*
 * Carries one file entry of an rsgift as mutable properties: its own code and id, the parent
 * rsgiftCode, the promotion and coupon batch attributes, a data state and timestamps. Nothing is
 * derived or checked, and nothing ties rsgiftCode to any PmRsgiftDomain instance; the link exists
 * only as an equal string. Each getter returns what its setter last stored, or null.
 * PmRsgiftFileReDomain extends it unchanged.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmRsgiftFileDomain extends BaseDomain {
	private String appmanageIcode;
	private String couponBatchCode;
	/**
	 * Boxed Integer, so it is null until set, and unboxing null throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Both timestamps store the caller's Date object itself, so later mutation of that object
	 * changes this entry.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String pbCode;
	private String promotionCode;
	private String promotionName;
	private Integer promotionOrgin;
	private String promotionType;
	/**
	 * Holds only the parent's code as a String. Matching it against PmRsgiftDomain.rsgiftCode is
	 * left to the caller, and a case or whitespace difference makes the two unequal.
	 */
	private String rsgiftCode;
	private String rsgiftFileCode;
	private Integer rsgiftFileId;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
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

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public String getRsgiftCode() {
		return rsgiftCode;
	}

	public void setRsgiftCode(String rsgiftCode) {
		this.rsgiftCode = rsgiftCode;
	}

	public String getRsgiftFileCode() {
		return rsgiftFileCode;
	}

	public void setRsgiftFileCode(String rsgiftFileCode) {
		this.rsgiftFileCode = rsgiftFileCode;
	}

	public Integer getRsgiftFileId() {
		return rsgiftFileId;
	}

	public void setRsgiftFileId(Integer rsgiftFileId) {
		this.rsgiftFileId = rsgiftFileId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
