/*
 * Carries one PmPtask entry as mutable properties: codes, promotion name, type and origin, a data
 * state, timestamps, an end date and three child lists of config, discount and list entries.
 * Nothing is computed or checked, and each getter returns the last value its setter stored, or
 * null if none was. The child lists are held by reference. A caller that fills a list after
 * setting it, or modifies the list it got back, therefore changes what this object holds.
 * PmPtaskReDomain extends it with no members of its own.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPtaskDomain extends BaseDomain {
	private String appmanageIcode;
	private String couponBatchCode;
	/**
	 * Boxed, so null until set; auto-unboxing a null value throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/** the task's end (ptask_edate): published tasks past it go to verification (updatePtaskStateByTime) */
	private Date ptaskEdate;
	private String pbCode;
	/**
	 * The three lists start null, not empty, so code that iterates them without setting them first
	 * gets a NullPointerException.
	 */
	private List<PmPtaskConfigDomain> pmPtaskConfigDomainList;
	private List<PmPtaskDiscountDomain> pmPtaskDiscountDomainList;
	private List<PmPtasklistDomain> pmPtasklistDomainList;
	private String promotionCode;
	private String promotionName;
	/**
	 * promotionOrgin is spelled this way in its field, getter and setter, so any name-based
	 * property mapping has to match that spelling.
	 */
	private Integer promotionOrgin;
	private String promotionType;
	private String ptaskCode;
	private Integer ptaskId;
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

	public List<PmPtaskConfigDomain> getPmPtaskConfigDomainList() {
		return pmPtaskConfigDomainList;
	}

	public void setPmPtaskConfigDomainList(List<PmPtaskConfigDomain> pmPtaskConfigDomainList) {
		this.pmPtaskConfigDomainList = pmPtaskConfigDomainList;
	}

	public List<PmPtaskDiscountDomain> getPmPtaskDiscountDomainList() {
		return pmPtaskDiscountDomainList;
	}

	public void setPmPtaskDiscountDomainList(List<PmPtaskDiscountDomain> pmPtaskDiscountDomainList) {
		this.pmPtaskDiscountDomainList = pmPtaskDiscountDomainList;
	}

	public List<PmPtasklistDomain> getPmPtasklistDomainList() {
		return pmPtasklistDomainList;
	}

	public void setPmPtasklistDomainList(List<PmPtasklistDomain> pmPtasklistDomainList) {
		this.pmPtasklistDomainList = pmPtasklistDomainList;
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

	public String getPtaskCode() {
		return ptaskCode;
	}

	public void setPtaskCode(String ptaskCode) {
		this.ptaskCode = ptaskCode;
	}

	public Integer getPtaskId() {
		return ptaskId;
	}

	public void setPtaskId(Integer ptaskId) {
		this.ptaskId = ptaskId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Placed after the tenant accessors rather than in the alphabetical run above. It returns the
	 * stored Date object itself, not a copy, so a caller that mutates it alters this entry's end
	 * date.
	 */
	public Date getPtaskEdate() {
		return ptaskEdate;
	}

	public void setPtaskEdate(Date ptaskEdate) {
		this.ptaskEdate = ptaskEdate;
	}
}
