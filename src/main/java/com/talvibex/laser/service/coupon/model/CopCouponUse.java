/*
 * Holds one record in thirteen private fields behind plain accessors that neither validate nor
 * transform values. It shares the couponCode, couponHoldCode and memberCode field names with
 * CopCouponReceive, but nothing in either class links or checks those values, so any matching is
 * left to the code that fills them. Unset fields read as null.
 */
package com.talvibex.laser.service.coupon.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * CopCouponUse
 */
public class CopCouponUse {

	private Integer couponUseId;
	private String couponUseCode;
	private String couponCode;
	private String couponHoldCode;
	private String memberCode;
	private String opBillno;
	private String opType;
	/**
	 * Kept as the BigDecimal passed in, with no rounding or scale applied; a null here stays null,
	 * and arithmetic on the getter's result then throws NullPointerException.
	 */
	private BigDecimal couponUseAmount;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer with no allowed range enforced here; getDataState returns null until a value
	 * is set.
	 */
	private Integer dataState;

	public Integer getCouponUseId() {
		return couponUseId;
	}

	public void setCouponUseId(Integer couponUseId) {
		this.couponUseId = couponUseId;
	}

	public String getCouponUseCode() {
		return couponUseCode;
	}

	public void setCouponUseCode(String couponUseCode) {
		this.couponUseCode = couponUseCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public String getOpType() {
		return opType;
	}

	public void setOpType(String opType) {
		this.opType = opType;
	}

	public BigDecimal getCouponUseAmount() {
		return couponUseAmount;
	}

	public void setCouponUseAmount(BigDecimal couponUseAmount) {
		this.couponUseAmount = couponUseAmount;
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
	 * Keeps the given Date reference, so the object passed in and this field are the same
	 * instance.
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
