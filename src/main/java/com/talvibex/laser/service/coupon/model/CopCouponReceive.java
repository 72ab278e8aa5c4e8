/*
 * Holds one record in twelve private fields, each reached through a plain getter and setter pair
 * with no validation, conversion or side effect. Every field is an object type, so each starts as
 * null and stays null until set, and callers may fill and read the fields in any order. The class
 * declares no equals or hashCode, so two instances holding the same values still compare as
 * unequal.
 */
package com.talvibex.laser.service.coupon.model;

import java.util.Date;

/**
 * CopCouponReceive
 */
public class CopCouponReceive {

	/**
	 * Boxed Integer, so null means unset, and unboxing it to int while it is null throws
	 * NullPointerException.
	 */
	private Integer couponReceiveId;
	private String couponReceiveCode;
	private String couponCode;
	private String couponHoldCode;
	private String couponExcode;
	private String memberCode;
	private String couponChannel;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getCouponReceiveId() {
		return couponReceiveId;
	}

	public void setCouponReceiveId(Integer couponReceiveId) {
		this.couponReceiveId = couponReceiveId;
	}

	public String getCouponReceiveCode() {
		return couponReceiveCode;
	}

	public void setCouponReceiveCode(String couponReceiveCode) {
		this.couponReceiveCode = couponReceiveCode;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getCouponHoldCode() {
		return couponHoldCode;
	}

	public void setCouponHoldCode(String couponHoldCode) {
		this.couponHoldCode = couponHoldCode;
	}

	public String getCouponExcode() {
		return couponExcode;
	}

	public void setCouponExcode(String couponExcode) {
		this.couponExcode = couponExcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getCouponChannel() {
		return couponChannel;
	}

	public void setCouponChannel(String couponChannel) {
		this.couponChannel = couponChannel;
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
	 * Stores the caller's Date reference as is; Date is mutable, so later changes to that object
	 * show through getGmtCreate, and setGmtModified behaves the same way.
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
