/*
 * Carries one withdrawal between the pages and the withdrawal service as a mutable bean, on top of
 * whatever HtmlInBean holds. Each field is private and is read or written only through its own
 * getter and setter. Nothing here validates, converts or links one value to another, so every
 * field starts null and keeps whatever the last setter stored. Money amounts and the fee are
 * BigDecimal, and ids and states are boxed Integer.
 */
package com.talvibex.laser.html.withdraw.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A withdrawal as its pages post it and read it back (cp.withdraw.*, the service's cpWithdrawDomain
 * with the record's dataState).
 */
public class WithdrawBean extends HtmlInBean implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats the class as the same version after fields are
	 * added or removed; a field missing from the stream reads back as null instead of failing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so a withdrawal not yet stored can carry null here; unboxing it into an int while it
	 * is null throws NullPointerException.
	 */
	private Integer withdrawId;
	private String withdrawCode;
	private String userCode;
	private String userName;
	private String withdrawName;
	private String withdrawMode;
	private String withdrawType;
	private String withdrawCategory;
	/**
	 * BigDecimal keeps the amount's decimal digits exactly. Compare two amounts with compareTo,
	 * because equals also compares scale: 10.0 and 10.00 are not equal.
	 */
	private BigDecimal withdrawMoney;
	private String withdrawRemark;
	/**
	 * Boxed like the id. Compare it with equals after a null check, because == between two Integer
	 * objects compares references outside the small cached range of -128 to 127.
	 */
	private Integer withdrawState;
	private String partnerCode;
	private String tenantCode;
	private String appmanageIcode;
	private String fchannelCode;
	private String fchannelClassifyCode;
	private String faccountId;
	private String fchannelPmodeCode;
	private String fundType;
	private String fchannelBankCode;
	private String userbankNo;
	private String userbankName;
	private String routerDir;
	private String appId;
	/**
	 * Kept apart from withdrawMoney. This class never adds or subtracts one from the other, so any
	 * net amount is worked out by the caller.
	 */
	private BigDecimal withdrawFee;
	/**
	 * The stored record's state, kept separate from withdrawState; setting one leaves the other
	 * unchanged.
	 */
	private Integer dataState;

	public Integer getWithdrawId() {
		return withdrawId;
	}

	public void setWithdrawId(Integer withdrawId) {
		this.withdrawId = withdrawId;
	}

	public String getWithdrawCode() {
		return withdrawCode;
	}

	public void setWithdrawCode(String withdrawCode) {
		this.withdrawCode = withdrawCode;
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

	public String getWithdrawName() {
		return withdrawName;
	}

	public void setWithdrawName(String withdrawName) {
		this.withdrawName = withdrawName;
	}

	public String getWithdrawMode() {
		return withdrawMode;
	}

	public void setWithdrawMode(String withdrawMode) {
		this.withdrawMode = withdrawMode;
	}

	public String getWithdrawType() {
		return withdrawType;
	}

	public void setWithdrawType(String withdrawType) {
		this.withdrawType = withdrawType;
	}

	public String getWithdrawCategory() {
		return withdrawCategory;
	}

	public void setWithdrawCategory(String withdrawCategory) {
		this.withdrawCategory = withdrawCategory;
	}

	public BigDecimal getWithdrawMoney() {
		return withdrawMoney;
	}

	/**
	 * Stores the reference it is given. BigDecimal is immutable, so later arithmetic by the caller
	 * makes new objects and cannot change this amount.
	 */
	public void setWithdrawMoney(BigDecimal withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}

	public String getWithdrawRemark() {
		return withdrawRemark;
	}

	public void setWithdrawRemark(String withdrawRemark) {
		this.withdrawRemark = withdrawRemark;
	}

	public Integer getWithdrawState() {
		return withdrawState;
	}

	public void setWithdrawState(Integer withdrawState) {
		this.withdrawState = withdrawState;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getFchannelBankCode() {
		return fchannelBankCode;
	}

	public void setFchannelBankCode(String fchannelBankCode) {
		this.fchannelBankCode = fchannelBankCode;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	/**
	 * Stores the card number exactly as given, with no masking or trimming, so spaces posted by a
	 * page stay in the value.
	 */
	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}

	public String getRouterDir() {
		return routerDir;
	}

	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public BigDecimal getWithdrawFee() {
		return withdrawFee;
	}

	/**
	 * Null is accepted and kept. A caller adding the fee to withdrawMoney must check for null
	 * first, since BigDecimal.add throws NullPointerException on a null argument.
	 */
	public void setWithdrawFee(BigDecimal withdrawFee) {
		this.withdrawFee = withdrawFee;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer is stored, including null; no range is enforced here.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
