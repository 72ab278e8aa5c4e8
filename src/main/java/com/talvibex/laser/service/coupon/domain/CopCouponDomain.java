/*
 * Holds seventeen coupon fields in a Serializable bean: identifiers, name and type, a rule code,
 * an amount with its amountType, five Integer fields (couponSum, couponRnum, couponUnum,
 * couponUlimit, couponUlimitType), a validity type with start and end dates, a remark and the
 * tenant. Each accessor reads or writes its field directly, and no check ties one field to
 * another.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * CopCouponDomain
 */
public class CopCouponDomain extends BaseDomain implements Serializable {

	/**
	 * Stream version id for Java serialization; CopCoupon, which holds the same fields plus
	 * gmtCreate, gmtModified, memo and dataState, is not Serializable and has no such id.
	 */
	private static final long serialVersionUID = 802598952886172034L;

	private Integer couponId;
	private String couponCode;
	private String couponName;
	private String couponType;
	private String couponRuleCode;
	private String amountType;
	/**
	 * BigDecimal kept exactly as set, scale included; nothing rounds it or checks amountType
	 * against it.
	 */
	private BigDecimal couponAmount;
	/**
	 * couponSum, couponRnum and couponUnum are boxed and start null, so arithmetic such as
	 * couponSum - couponRnum throws NullPointerException on unboxing until all are set.
	 */
	private Integer couponSum;
	private Integer couponRnum;
	private Integer couponUnum;
	/**
	 * couponUlimit and couponUlimitType are independent Integers; setting one leaves the other
	 * null.
	 */
	private Integer couponUlimit;
	private Integer couponUlimitType;
	private String couponVaildType;
	/**
	 * The start and end dates are stored by reference, and nothing here checks that the start
	 * precedes the end or that couponVaildType agrees with them.
	 */
	private Date couponVaildSdate;
	private Date couponVaildEdate;
	private String couponRemark;
	private String tenantCode;

	public Integer getCouponId() {
		return couponId;
	}

	public void setCouponId(Integer couponId) {
		this.couponId = couponId;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getCouponRuleCode() {
		return couponRuleCode;
	}

	public void setCouponRuleCode(String couponRuleCode) {
		this.couponRuleCode = couponRuleCode;
	}

	public String getAmountType() {
		return amountType;
	}

	public void setAmountType(String amountType) {
		this.amountType = amountType;
	}

	public BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}

	public Integer getCouponSum() {
		return couponSum;
	}

	public void setCouponSum(Integer couponSum) {
		this.couponSum = couponSum;
	}

	public Integer getCouponRnum() {
		return couponRnum;
	}

	public void setCouponRnum(Integer couponRnum) {
		this.couponRnum = couponRnum;
	}

	public Integer getCouponUnum() {
		return couponUnum;
	}

	public void setCouponUnum(Integer couponUnum) {
		this.couponUnum = couponUnum;
	}

	public Integer getCouponUlimit() {
		return couponUlimit;
	}

	public void setCouponUlimit(Integer couponUlimit) {
		this.couponUlimit = couponUlimit;
	}

	public Integer getCouponUlimitType() {
		return couponUlimitType;
	}

	public void setCouponUlimitType(Integer couponUlimitType) {
		this.couponUlimitType = couponUlimitType;
	}

	public String getCouponVaildType() {
		return couponVaildType;
	}

	public void setCouponVaildType(String couponVaildType) {
		this.couponVaildType = couponVaildType;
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

	public String getCouponRemark() {
		return couponRemark;
	}

	public void setCouponRemark(String couponRemark) {
		this.couponRemark = couponRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
