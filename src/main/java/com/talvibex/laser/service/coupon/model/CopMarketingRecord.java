/*
 * Holds one record in ten private fields with a getter and setter for each and no other behaviour.
 * Its marketingCode and couponCode fields have the same names as fields in CopMarketing and
 * CopMarketingSet, yet no code here resolves them or checks them against those classes.
 */
package com.talvibex.laser.service.coupon.model;

import java.util.Date;

/**
 * CopMarketingRecord
 */
public class CopMarketingRecord {

	/**
	 * Boxed Integer id that stays null on a new instance until set; the class does not generate
	 * it, and unboxing it while null throws NullPointerException.
	 */
	private Integer marketingRecordId;
	private String marketingRecordCode;
	private String marketingCode;
	private String couponCode;
	private String memberCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getMarketingRecordId() {
		return marketingRecordId;
	}

	public void setMarketingRecordId(Integer marketingRecordId) {
		this.marketingRecordId = marketingRecordId;
	}

	public String getMarketingRecordCode() {
		return marketingRecordCode;
	}

	public void setMarketingRecordCode(String marketingRecordCode) {
		this.marketingRecordCode = marketingRecordCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
	 * The Date reference is kept, not copied, so mutating it afterwards changes this record too.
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
