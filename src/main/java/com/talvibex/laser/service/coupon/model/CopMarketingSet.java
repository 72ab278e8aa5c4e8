/*
 * Holds one record in eleven private fields, four of them Date values, each read and written
 * through a plain accessor pair with no checks. It declares no constructor, so the default
 * no-argument one leaves every field null.
 */
package com.talvibex.laser.service.coupon.model;

import java.util.Date;

/**
 * CopMarketingSet
 */
public class CopMarketingSet {

	private Integer marketingSetId;
	private String marketingSetCode;
	private String marketingCode;
	private String couponCode;
	/**
	 * The two Date fields here are set independently; no code in the class compares them or
	 * rejects one set without the other.
	 */
	private Date marketingSetSdate;
	private Date marketingSetEdate;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getMarketingSetId() {
		return marketingSetId;
	}

	public void setMarketingSetId(Integer marketingSetId) {
		this.marketingSetId = marketingSetId;
	}

	public String getMarketingSetCode() {
		return marketingSetCode;
	}

	public void setMarketingSetCode(String marketingSetCode) {
		this.marketingSetCode = marketingSetCode;
	}

	public String getMarketingCode() {
		return marketingCode;
	}

	public void setMarketingCode(String marketingCode) {
		this.marketingCode = marketingCode;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public Date getMarketingSetSdate() {
		return marketingSetSdate;
	}

	/**
	 * Stores the given Date as the same instance, so a caller that later calls setTime on it also
	 * moves this value; setMarketingSetEdate and the gmt setters behave the same way.
	 */
	public void setMarketingSetSdate(Date marketingSetSdate) {
		this.marketingSetSdate = marketingSetSdate;
	}

	public Date getMarketingSetEdate() {
		return marketingSetEdate;
	}

	public void setMarketingSetEdate(Date marketingSetEdate) {
		this.marketingSetEdate = marketingSetEdate;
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
