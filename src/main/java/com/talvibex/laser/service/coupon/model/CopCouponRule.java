/*
 * Carries one record in twelve private fields, with a getter and a setter for each that only read
 * or assign the field. Nothing is checked or computed, and every field, including the BigDecimal
 * amount, starts null and accepts null. Without equals or hashCode overrides, instances compare by
 * identity.
 */
package com.talvibex.laser.service.coupon.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * CopCouponRule
 */
public class CopCouponRule {

	private Integer couponRuleId;
	private String couponRuleCode;
	private String couponRuleName;
	private String couponRuleType;
	private String opBillno;
	/**
	 * BigDecimal is immutable, so sharing one instance between objects cannot change this value
	 * behind the record. BigDecimal equals also compares scale, so 1.0 and 1.00 are unequal, while
	 * compareTo treats them as equal.
	 */
	private BigDecimal ruleUamount;
	private String couponRuleCon;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getCouponRuleId() {
		return couponRuleId;
	}

	public void setCouponRuleId(Integer couponRuleId) {
		this.couponRuleId = couponRuleId;
	}

	public String getCouponRuleCode() {
		return couponRuleCode;
	}

	public void setCouponRuleCode(String couponRuleCode) {
		this.couponRuleCode = couponRuleCode;
	}

	public String getCouponRuleName() {
		return couponRuleName;
	}

	public void setCouponRuleName(String couponRuleName) {
		this.couponRuleName = couponRuleName;
	}

	public String getCouponRuleType() {
		return couponRuleType;
	}

	public void setCouponRuleType(String couponRuleType) {
		this.couponRuleType = couponRuleType;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public BigDecimal getRuleUamount() {
		return ruleUamount;
	}

	public void setRuleUamount(BigDecimal ruleUamount) {
		this.ruleUamount = ruleUamount;
	}

	public String getCouponRuleCon() {
		return couponRuleCon;
	}

	public void setCouponRuleCon(String couponRuleCon) {
		this.couponRuleCon = couponRuleCon;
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
	 * The Date passed in is kept by reference, not copied, so a caller that later mutates it also
	 * changes what getGmtCreate returns.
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
