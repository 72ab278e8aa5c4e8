/*
 * Holds one record in nine private fields, each exposed by a getter and setter that only read or
 * assign it. Every field starts null and every setter accepts null.
 */
package com.talvibex.laser.service.coupon.model;

import java.util.Date;

/**
 * CopMarketing
 */
public class CopMarketing {

	private Integer marketingId;
	private String marketingCode;
	private String marketingName;
	/**
	 * Kept exactly as the String passed in; this class neither parses nor runs its content.
	 */
	private String marketingScript;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed, so it may be null; code that unboxes it to int must handle that case first.
	 */
	private Integer dataState;

	public Integer getMarketingId() {
		return marketingId;
	}

	public void setMarketingId(Integer marketingId) {
		this.marketingId = marketingId;
	}

	public String getMarketingCode() {
		return marketingCode;
	}

	public void setMarketingCode(String marketingCode) {
		this.marketingCode = marketingCode;
	}

	public String getMarketingName() {
		return marketingName;
	}

	public void setMarketingName(String marketingName) {
		this.marketingName = marketingName;
	}

	public String getMarketingScript() {
		return marketingScript;
	}

	public void setMarketingScript(String marketingScript) {
		this.marketingScript = marketingScript;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's mutable Date without a copy, so both sides see any later change to it.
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

}
