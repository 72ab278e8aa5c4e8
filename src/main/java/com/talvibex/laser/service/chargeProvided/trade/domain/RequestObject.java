/*
 * Carries a request's flat properties: account and bank details, channel codes, amount, user,
 * routing and tenant values. Each of the twenty properties has a getter that returns exactly what
 * its setter stored. Nothing is defaulted, converted or validated, so an unset property reads as
 * null and any rules on required values belong to the code that reads this object.
 */
package com.talvibex.laser.service.chargeProvided.trade.domain;

import java.math.BigDecimal;

/**
 * Bean of the service; the properties its callers get and set.
 */
public class RequestObject {
	private String accountName;
	/**
	 * appId, routerDir and ptradpdeCode match property names on PtePtradeDomain, but they are
	 * stored only here, so setting them on one object leaves the other unchanged.
	 */
	private String appId;
	private String extension;
	/**
	 * faccountId also exists on UserbankBean; the two fields are independent, and nothing here
	 * fills one from the other.
	 */
	private String faccountId;
	private String fchannelClassifyCode;
	private String fchannelCode;
	private String fchannelMode;
	private String fchannelPmodeCode;
	/**
	 * money keeps the BigDecimal exactly as passed, scale included, so 10 and 10.00 differ under
	 * equals even though compareTo returns 0 for them.
	 */
	private BigDecimal money;
	private String orderShowurl;
	private String partnerCode;
	private String ptradpdeCode;
	private String remark;
	/**
	 * requestType is a free string with no set of allowed values enforced here, so an unexpected
	 * or null value is accepted and stored as is.
	 */
	private String requestType;
	private String routerDir;
	private String tenantCode;
	private String userCode;
	private String userName;
	/**
	 * userbankName and userbankNo are plain strings with no format check, so any length or content
	 * is kept unchanged.
	 */
	private String userbankName;
	private String userbankNo;

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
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

	public String getFchannelMode() {
		return fchannelMode;
	}

	public void setFchannelMode(String fchannelMode) {
		this.fchannelMode = fchannelMode;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public String getOrderShowurl() {
		return orderShowurl;
	}

	public void setOrderShowurl(String orderShowurl) {
		this.orderShowurl = orderShowurl;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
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
}
