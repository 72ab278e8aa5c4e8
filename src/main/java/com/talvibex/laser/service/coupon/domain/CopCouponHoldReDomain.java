/*
 * Extends CopCouponHoldDomain with gmtCreate, gmtModified, memo and dataState, five coupon fields
 * named as in CopCouponDomain, and a usable flag with a message, so one object carries hold data,
 * coupon data and a usability answer together. Accessors read and write fields directly.
 */
package com.talvibex.laser.service.coupon.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * CopCouponHoldReDomain
 */
public class CopCouponHoldReDomain extends CopCouponHoldDomain implements Serializable {

	/**
	 * Its own serialization id, separate from the parent's; the class is already Serializable
	 * through CopCouponHoldDomain, so the repeated implements clause changes nothing.
	 */
	private static final long serialVersionUID = 1291373771151218L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is a boxed Integer, so a missing state is null, not 0.
	 */
	private Integer dataState;
	private String couponName;
	private String couponType;
	private String couponRuleCode;
	private String amountType;
	private BigDecimal couponAmount;
	/**
	 * Primitive boolean, so it reads false until setUsable runs, while usableMsg and every boxed
	 * or object field start null.
	 */
	private boolean usable;
	private String usableMsg;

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

	public boolean isUsable() {
		return usable;
	}

	public void setUsable(boolean usable) {
		this.usable = usable;
	}

	public String getUsableMsg() {
		return usableMsg;
	}

	public void setUsableMsg(String usableMsg) {
		this.usableMsg = usableMsg;
	}

}
