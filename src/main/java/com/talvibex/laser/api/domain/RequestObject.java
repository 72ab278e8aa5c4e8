/*
 * Holds one request's parameters as a mutable bean of String fields, each with a getter and setter
 * pair. The setters store the value as given, with no parsing, trimming or checks. Fields left
 * unset stay null, and the amount travels as text.
 */
package com.talvibex.laser.api.domain;

import com.talvibex.laser.api.LaserObject;

public class RequestObject extends LaserObject {
	
	/**
	 * Fixed serialization id; keeping it unchanged keeps serialized instances readable, provided
	 * LaserObject makes the class serializable.
	 */
	private static final long serialVersionUID = -820745548017018718L;
	
	// 开户行
	private String userbankName;
	//应用ID
	private String appmanageIcode;
	// 账户
	private String userbankNo;
	// 用户账号
	private String userCode;
	// 合作商账户
	private String partnerCode;
	// 收益金额
	private String money;
	// 用户姓名
	private String userName;
	//手动指定通道分类
	private String fchannelClassifyCode;
	//手动指定通道编码
	private String fchannelCode;
	//手动指定账号ID
	private String faccountId;
	//租户编码
	private String tenantCode;

	//手动指定支付方式编码
	private String fchannelPmodeCode;
	
	
	public String getUserbankName() {
		return userbankName;
	}
	/**
	 * Like every setter here, it accepts null or empty values and silently overwrites any earlier
	 * value.
	 */
	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getUserbankNo() {
		return userbankNo;
	}
	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	public String getMoney() {
		return money;
	}
	/**
	 * The amount stays a String, so its format (decimal places, separators) is whatever the caller
	 * passes; nothing in this class validates it or converts it to a number.
	 */
	public void setMoney(String money) {
		this.money = money;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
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
	
	public String getFaccountId() {
		return faccountId;
	}
	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	/**
	 * Declared after the accessors but behaves like every other field: null until setAccountName
	 * is called.
	 */
	private String accountName;

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
}
