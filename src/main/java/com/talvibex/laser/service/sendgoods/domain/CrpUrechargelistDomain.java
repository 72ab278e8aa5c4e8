/*
 * Carries twenty-two properties of a user recharge record as a serializable bean built on
 * BaseDomain. Each property is reached through its own getter and setter, with no checks or
 * derived values. It repeats rechargeName10, rechargeRemark, tenantCode and userinfoCode from
 * CrpRechargeDomain without extending it. Moving data between the two classes therefore means
 * copying those four fields one by one.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/** Written for the send-goods parts: the properties its callers read and write. */
public class CrpUrechargelistDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so Java does not derive an id from the class shape. A stream written from an
	 * older shape is still accepted, and any fields it lacks come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is stored as given, and no setter here checks that it, partnerCode or tenantCode is
	 * non-empty.
	 */
	private String appmanageIcode;
	private String fundType;
	private String partnerCode;
	private String rechargeName10;
	private String rechargeName3;
	private String rechargeOpcode;
	/**
	 * rechargeOpno and rechargeOpno1 to rechargeOpno3 are four independent strings, and the bean
	 * never fills one from another.
	 */
	private String rechargeOpno;
	private String rechargeOpno1;
	private String rechargeOpno2;
	private String rechargeOpno3;
	private String rechargeRemark;
	/**
	 * BigDecimal keeps the amount exact in decimal. Compare amounts with compareTo, because equals
	 * also weighs scale: 1.0 and 1.00 are not equal, yet compareTo returns 0 for them.
	 */
	private BigDecimal rechargeSmoney;
	/**
	 * rechargeType and fundType are free strings, with no allowed set of values enforced here.
	 */
	private String rechargeType;
	private String rechargeUrl3;
	private String rechargeUrl4;
	private String tenantCode;
	private String urechargelistDir;
	/**
	 * userCode and userinfoCode are separate properties, as are userName and userinfoName, so
	 * setting one leaves its counterpart unchanged.
	 */
	private String userCode;
	private String userName;
	private String userinfoCode;
	private String userinfoName;
	private String rechargeUrl1;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getRechargeName10() {
		return rechargeName10;
	}

	public void setRechargeName10(String rechargeName10) {
		this.rechargeName10 = rechargeName10;
	}

	public String getRechargeName3() {
		return rechargeName3;
	}

	public void setRechargeName3(String rechargeName3) {
		this.rechargeName3 = rechargeName3;
	}

	public String getRechargeOpcode() {
		return rechargeOpcode;
	}

	public void setRechargeOpcode(String rechargeOpcode) {
		this.rechargeOpcode = rechargeOpcode;
	}

	public String getRechargeOpno() {
		return rechargeOpno;
	}

	public void setRechargeOpno(String rechargeOpno) {
		this.rechargeOpno = rechargeOpno;
	}

	public String getRechargeOpno1() {
		return rechargeOpno1;
	}

	public void setRechargeOpno1(String rechargeOpno1) {
		this.rechargeOpno1 = rechargeOpno1;
	}

	public String getRechargeOpno2() {
		return rechargeOpno2;
	}

	public void setRechargeOpno2(String rechargeOpno2) {
		this.rechargeOpno2 = rechargeOpno2;
	}

	public String getRechargeOpno3() {
		return rechargeOpno3;
	}

	public void setRechargeOpno3(String rechargeOpno3) {
		this.rechargeOpno3 = rechargeOpno3;
	}

	public String getRechargeRemark() {
		return rechargeRemark;
	}

	public void setRechargeRemark(String rechargeRemark) {
		this.rechargeRemark = rechargeRemark;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	/**
	 * Stores the given BigDecimal as is, with no rounding, scale or sign check, so a null or
	 * negative amount is kept.
	 */
	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getRechargeUrl3() {
		return rechargeUrl3;
	}

	public void setRechargeUrl3(String rechargeUrl3) {
		this.rechargeUrl3 = rechargeUrl3;
	}

	public String getRechargeUrl4() {
		return rechargeUrl4;
	}

	public void setRechargeUrl4(String rechargeUrl4) {
		this.rechargeUrl4 = rechargeUrl4;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUrechargelistDir() {
		return urechargelistDir;
	}

	public void setUrechargelistDir(String urechargelistDir) {
		this.urechargelistDir = urechargelistDir;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getRechargeUrl1() {
		return rechargeUrl1;
	}

	public void setRechargeUrl1(String rechargeUrl1) {
		this.rechargeUrl1 = rechargeUrl1;
	}

}
