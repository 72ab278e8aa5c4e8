/*
 * Carries one rsgift entry as mutable properties: its code and id, promotion code, name, type and
 * origin, a coupon batch code, a data state, timestamps and a list of file entries. No value is
 * computed or validated, and each getter returns what its setter last stored, or null. Apart from
 * the rsgift id, its scalar properties reappear on each PmRsgiftFileDomain, but nothing here
 * copies them across. PmRsgiftReDomain extends it with no additions.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmRsgiftDomain extends BaseDomain {
	private String appmanageIcode;
	private String couponBatchCode;
	/**
	 * Boxed Integer, so reading it into an int while it is unset throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pbCode;
	/**
	 * Held by reference and null until set. A caller that adds to the list after setting it, or to
	 * the list returned by the getter, changes this entry's contents directly.
	 */
	private List<PmRsgiftFileDomain> pmRsgiftFileDomainList;
	private String promotionCode;
	private String promotionName;
	private Integer promotionOrgin;
	private String promotionType;
	private String rsgiftCode;
	/**
	 * Null until set, so a new entry that has not been assigned an id reads as null, not 0.
	 */
	private Integer rsgiftId;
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

	public List<PmRsgiftFileDomain> getPmRsgiftFileDomainList() {
		return pmRsgiftFileDomainList;
	}

	public void setPmRsgiftFileDomainList(List<PmRsgiftFileDomain> pmRsgiftFileDomainList) {
		this.pmRsgiftFileDomainList = pmRsgiftFileDomainList;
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

	public Integer getRsgiftId() {
		return rsgiftId;
	}

	public void setRsgiftId(Integer rsgiftId) {
		this.rsgiftId = rsgiftId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
