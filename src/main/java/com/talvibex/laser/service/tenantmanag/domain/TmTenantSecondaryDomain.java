/*
 * Holds one secondary record: its own id and code, a tenantCode, the secondaryTenantCode,
 * secondaryTenantCompname and secondaryMerchantType strings, plus state, memo and two timestamps.
 * Each accessor reads or replaces its field directly with no checks. The class extends BaseDomain,
 * so inherited state travels along.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class TmTenantSecondaryDomain extends BaseDomain {

	private static final long serialVersionUID = 220690954846948458L;

	/**
	 * Boxed Integer, so it is null until set; unboxing that null throws NullPointerException.
	 */
	private Integer secondaryId;
	private String secondaryCode;
	/**
	 * Accepts any Integer or null; no range is enforced here.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String secondaryMerchantType;
	/**
	 * Separate from tenantCode; setting either one never changes the other, and nothing checks
	 * that they differ.
	 */
	private String secondaryTenantCode;
	private String secondaryTenantCompname;
	private String tenantCode;
	private String memo;

	public Integer getSecondaryId() {
		return secondaryId;
	}

	public void setSecondaryId(Integer secondaryId) {
		this.secondaryId = secondaryId;
	}

	public String getSecondaryCode() {
		return secondaryCode;
	}

	public void setSecondaryCode(String secondaryCode) {
		this.secondaryCode = secondaryCode;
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

	/**
	 * Keeps the caller's Date object, so mutating that object later changes this bean's value.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getSecondaryMerchantType() {
		return secondaryMerchantType;
	}

	public void setSecondaryMerchantType(String secondaryMerchantType) {
		this.secondaryMerchantType = secondaryMerchantType;
	}

	public String getSecondaryTenantCode() {
		return secondaryTenantCode;
	}

	public void setSecondaryTenantCode(String secondaryTenantCode) {
		this.secondaryTenantCode = secondaryTenantCode;
	}

	public String getSecondaryTenantCompname() {
		return secondaryTenantCompname;
	}

	public void setSecondaryTenantCompname(String secondaryTenantCompname) {
		this.secondaryTenantCompname = secondaryTenantCompname;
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
}
