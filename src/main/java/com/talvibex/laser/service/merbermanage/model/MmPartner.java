/*
 * Holds one partner row as a mutable bean with plain getters and setters. Besides its own code,
 * name, type and phone, it keeps merberCode and merberName as plain strings. These are independent
 * fields, so changing one does not update the other, and neither is looked up from a member object
 * here.
 */
package com.talvibex.laser.service.merbermanage.model;

import java.util.Date;

/**
 * 合作方（mm_partner）。
 */
public class MmPartner {

	/**
	 * Numeric partner key; partnerCode is a separate string field, and neither is derived from the
	 * other.
	 */
	private Integer partnerId;
	/** 合作方代码 */
	private String partnerCode;
	/** 合作方名称 */
	private String partnerName;
	/** 合作方类型 */
	private String partnerType;
	/** 联系电话 */
	private String partnerPhone;
	/** 会员代码 */
	private String merberCode;
	/** 会员名称 */
	private String merberName;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;
	/** 创建时间 */
	private Date gmtCreate;
	/** 修改时间 */
	private Date gmtModified;

	public Integer getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(Integer partnerId) {
		this.partnerId = partnerId;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPartnerName() {
		return partnerName;
	}

	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}

	public String getPartnerType() {
		return partnerType;
	}

	/**
	 * partnerType is a String, unlike merberType in the member model, so any text, including null,
	 * is accepted without a range check.
	 */
	public void setPartnerType(String partnerType) {
		this.partnerType = partnerType;
	}

	public String getPartnerPhone() {
		return partnerPhone;
	}

	public void setPartnerPhone(String partnerPhone) {
		this.partnerPhone = partnerPhone;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getMerberName() {
		return merberName;
	}

	public void setMerberName(String merberName) {
		this.merberName = merberName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	/**
	 * Stores the Date reference itself, so the caller and this bean share the same object
	 * afterwards; gmtCreate works the same way.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
