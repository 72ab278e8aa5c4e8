/*
 * Carries the values of one promotion condition through plain getter and setter pairs with no
 * checks: an amount and a result amount as BigDecimal, several Integer settings, and identifying
 * codes. condAdditional and condResultAmount are declared after the other accessors. Field order
 * has no effect on how Java code reaches them, so this changes nothing.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionCondition {
	private String appmanageIcode;
	private String channelCode;
	/**
	 * BigDecimal equals also compares scale, so 10.0 and 10 are not equal by equals even though
	 * compareTo returns 0; compare condAmount values with compareTo.
	 */
	private BigDecimal condAmount;
	/**
	 * condConstraint and condLimit are boxed Integers that stay null until set, so reading them
	 * into an int without a null check throws NullPointerException.
	 */
	private Integer condConstraint;
	private Integer condLimit;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String ppcCode;
	private Integer ppcId;
	/**
	 * promotionCode is a plain String with no link to any other object here, so matching a
	 * condition to its promotion is left to whoever sets it.
	 */
	private String promotionCode;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getCondAmount() {
		return condAmount;
	}

	public void setCondAmount(BigDecimal condAmount) {
		this.condAmount = condAmount;
	}

	public Integer getCondConstraint() {
		return condConstraint;
	}

	public void setCondConstraint(Integer condConstraint) {
		this.condConstraint = condConstraint;
	}

	public Integer getCondLimit() {
		return condLimit;
	}

	public void setCondLimit(Integer condLimit) {
		this.condLimit = condLimit;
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

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPpcCode() {
		return ppcCode;
	}

	public void setPpcCode(String ppcCode) {
		this.ppcCode = ppcCode;
	}

	public Integer getPpcId() {
		return ppcId;
	}

	public void setPpcId(Integer ppcId) {
		this.ppcId = ppcId;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	private Integer condAdditional;
	/**
	 * This is independent of condAmount: setting one does not compute or update the other.
	 */
	private BigDecimal condResultAmount;

	public Integer getCondAdditional() {
		return condAdditional;
	}

	public void setCondAdditional(Integer condAdditional) {
		this.condAdditional = condAdditional;
	}

	public BigDecimal getCondResultAmount() {
		return condResultAmount;
	}

	public void setCondResultAmount(BigDecimal condResultAmount) {
		this.condResultAmount = condResultAmount;
	}
}
