/*
 * Holds one withdrawal record that the withdraw service builds from a request, inserts, updates
 * and turns into a trade for the pay trade engine. Each property is a plain field behind a getter
 * and setter with no checks. Before insert the service fills the defaults: dataState 0, timestamps
 * from the database date, and a UUID withdrawCode. Its amounts, channel codes and bank details
 * then become the trade's participants.
 */
package com.talvibex.laser.service.chargeProvided.withdraw.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table cp_withdraw; the properties its service reads and writes.
 */
public class CpWithdraw {
	private String appId;
	private String appmanageIcode;
	/**
	 * Starts at 0 on insert when unset. State 1 makes the state-change methods send the payment,
	 * and the stored value serves as the expected old state in the guarded state update.
	 */
	private Integer dataState;
	/**
	 * Required on save; it is the account of the BUY_B participant that gets debited.
	 */
	private String faccountId;
	private String fchannelBankCode;
	private String fchannelClassifyCode;
	/**
	 * When blank, the trade has no BANK participant; otherwise it is that participant's channel
	 * code, sent together with fundType and fchannelClassifyCode.
	 */
	private String fchannelCode;
	private String fchannelPmodeCode;
	private String fundType;
	/**
	 * Set from the database system date on insert when null. gmtModified is reset on every save
	 * and update, and both stay null if the date query fails.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String partnerCode;
	private String routerDir;
	private String tenantCode;
	/**
	 * Required on save and needs at least one character. For example, userCode M123 gives the
	 * BUY_B participant channel code 0M and classify code M01. It is also the merchant code and
	 * the message receiver.
	 */
	private String userCode;
	private String userName;
	/**
	 * Replaces userName before payment when the state is changed together with a user.
	 */
	private String userbankName;
	private String userbankNo;
	private String withdrawCategory;
	/**
	 * Filled with a UUID on insert when blank. It is sent to the engine as the acquire sequence
	 * number and the order numbers, and the engine's callback finds the record again by it plus
	 * tenantCode.
	 */
	private String withdrawCode;
	/**
	 * A null fee is set to zero on this object when the trade is built. Only a positive fee adds a
	 * fee participant, and the member is debited money plus fee, for example 50.00 + 0.50 = 50.50.
	 */
	private BigDecimal withdrawFee;
	private Integer withdrawId;
	private String withdrawMode;
	/**
	 * Required on save; the BANK participant receives exactly this amount, without the fee.
	 */
	private BigDecimal withdrawMoney;
	private String withdrawName;
	private String withdrawRemark;
	private Integer withdrawState;
	private String withdrawType;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFchannelBankCode() {
		return fchannelBankCode;
	}

	public void setFchannelBankCode(String fchannelBankCode) {
		this.fchannelBankCode = fchannelBankCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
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

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getRouterDir() {
		return routerDir;
	}

	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}

	public String getWithdrawCategory() {
		return withdrawCategory;
	}

	public void setWithdrawCategory(String withdrawCategory) {
		this.withdrawCategory = withdrawCategory;
	}

	public String getWithdrawCode() {
		return withdrawCode;
	}

	public void setWithdrawCode(String withdrawCode) {
		this.withdrawCode = withdrawCode;
	}

	public BigDecimal getWithdrawFee() {
		return withdrawFee;
	}

	public void setWithdrawFee(BigDecimal withdrawFee) {
		this.withdrawFee = withdrawFee;
	}

	public Integer getWithdrawId() {
		return withdrawId;
	}

	public void setWithdrawId(Integer withdrawId) {
		this.withdrawId = withdrawId;
	}

	public String getWithdrawMode() {
		return withdrawMode;
	}

	public void setWithdrawMode(String withdrawMode) {
		this.withdrawMode = withdrawMode;
	}

	public BigDecimal getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setWithdrawMoney(BigDecimal withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}

	public String getWithdrawName() {
		return withdrawName;
	}

	public void setWithdrawName(String withdrawName) {
		this.withdrawName = withdrawName;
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

	public String getWithdrawType() {
		return withdrawType;
	}

	public void setWithdrawType(String withdrawType) {
		this.withdrawType = withdrawType;
	}
}
