/*
 * A plain bean for one ppsup row, tying a promotionCode to a member by code and name under a
 * tenant, with a state, created and modified times and an id. Unlike OrgGroupDomain and others
 * here, it neither extends BaseDomain nor implements Serializable, so it has none of BaseDomain's
 * members, and writing it directly with Java serialization fails with NotSerializableException.
 */
package com.talvibex.laser.service.ext.data.domain;

import java.util.Date;

/**
 * The platform's PmPromotionSup as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class PmPromotionSup {
	private String appmanageIcode;
	/**
	 * Integer wrapper, null until set; the code puts no range on it, so any integer is held.
	 */
	private Integer dataState;
	/**
	 * Both dates are mutable Date objects kept by reference, so a caller that reuses a Date it
	 * passed in also changes the value here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	/**
	 * ppsupCode, ppsupId and ppsupMemcode are independent fields; setting one never fills the
	 * others.
	 */
	private String ppsupCode;
	private Integer ppsupId;
	private String ppsupMemcode;
	private String promotionCode;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPpsupCode() {
		return ppsupCode;
	}

	public void setPpsupCode(String ppsupCode) {
		this.ppsupCode = ppsupCode;
	}

	public Integer getPpsupId() {
		return ppsupId;
	}

	public void setPpsupId(Integer ppsupId) {
		this.ppsupId = ppsupId;
	}

	public String getPpsupMemcode() {
		return ppsupMemcode;
	}

	public void setPpsupMemcode(String ppsupMemcode) {
		this.ppsupMemcode = ppsupMemcode;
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
