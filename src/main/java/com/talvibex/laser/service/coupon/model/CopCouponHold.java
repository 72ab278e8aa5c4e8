/*
 * Plain mutable bean with the eight fields of CopCouponHoldDomain plus gmtCreate, gmtModified,
 * memo and dataState; it extends nothing and is not Serializable. Accessors read and write fields
 * directly, with no validation.
 */
package com.talvibex.laser.service.coupon.model;

import java.util.Date;

/**
 * CopCouponHold
 */
public class CopCouponHold {

	/**
	 * Boxed id, so a new object has null here rather than 0.
	 */
	private Integer couponHoldId;
	private String couponHoldCode;
	private String couponCode;
	/**
	 * couponCode, couponExcode and memberCode are independent strings; nothing in this class
	 * checks them against a coupon or member.
	 */
	private String couponExcode;
	private String memberCode;
	/**
	 * Validity dates are stored by reference and not ordered or checked, so the end may precede
	 * the start, or either may be null.
	 */
	private Date couponVaildSdate;
	private Date couponVaildEdate;
	private String tenantCode;
	/**
	 * Timestamps are whatever callers set; no setter updates gmtModified when another field
	 * changes.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is unchecked and null until set.
	 */
	private Integer dataState;

	public Integer getCouponHoldId() {
		return couponHoldId;
	}

	public void setCouponHoldId(Integer couponHoldId) {
		this.couponHoldId = couponHoldId;
	}

	public String getCouponHoldCode() {
		return couponHoldCode;
	}

	public void setCouponHoldCode(String couponHoldCode) {
		this.couponHoldCode = couponHoldCode;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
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

	public Date getCouponVaildSdate() {
		return couponVaildSdate;
	}

	public void setCouponVaildSdate(Date couponVaildSdate) {
		this.couponVaildSdate = couponVaildSdate;
	}

	public Date getCouponVaildEdate() {
		return couponVaildEdate;
	}

	public void setCouponVaildEdate(Date couponVaildEdate) {
		this.couponVaildEdate = couponVaildEdate;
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
