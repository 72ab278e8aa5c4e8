/*
 * Carries a bid request's fields as a plain bean with one getter and setter per field, extending
 * BaseDomain. Besides text and codes, it holds dates, an exact amount, an Integer reject field and
 * one nested IfbRequestFileDomain. It checks or converts none of these.
 */
package com.talvibex.laser.service.ifb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Transfer bean of IfbRequest as the api codes take it.
 */
public class IfbRequestDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an unset id stays null rather than 0.
	 */
	private Integer requestId;
	private String requestCode;
	private String areaCode;
	/**
	 * authStartTime and authEndTime are set separately, and the bean never checks that the start
	 * comes before the end.
	 */
	private Date authEndTime;
	private String authObjectName;
	private Date authStartTime;
	/**
	 * java.util.Date values are mutable and stored by reference, so changing a Date after setting
	 * it changes this bean too.
	 */
	private Date bidOpenTime;
	private Date bidWinTime;
	private String brandNames;
	/**
	 * Unlike the other time fields this is a String, so it is kept as given with no date parsing.
	 */
	private String buyerTime;
	private String companyName;
	/**
	 * A single nested file bean, not a list, so this bean carries at most one request file.
	 */
	private IfbRequestFileDomain ifbRequestFileDomain;
	private Date lastTime;
	private String projectCode;
	private String projectName;
	/**
	 * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
	 * checks scale: 10.0 and 10.00 are not equal under equals.
	 */
	private BigDecimal purchaseAmount;
	private String reRdCode;
	private String reUserCode;
	private String reUserName;
	/**
	 * An Integer with no range enforced, so any number or null can be set.
	 */
	private Integer reject;
	private String tenantCode;

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public String getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public Date getAuthEndTime() {
		return authEndTime;
	}

	public void setAuthEndTime(Date authEndTime) {
		this.authEndTime = authEndTime;
	}

	public String getAuthObjectName() {
		return authObjectName;
	}

	public void setAuthObjectName(String authObjectName) {
		this.authObjectName = authObjectName;
	}

	public Date getAuthStartTime() {
		return authStartTime;
	}

	public void setAuthStartTime(Date authStartTime) {
		this.authStartTime = authStartTime;
	}

	public Date getBidOpenTime() {
		return bidOpenTime;
	}

	public void setBidOpenTime(Date bidOpenTime) {
		this.bidOpenTime = bidOpenTime;
	}

	public Date getBidWinTime() {
		return bidWinTime;
	}

	public void setBidWinTime(Date bidWinTime) {
		this.bidWinTime = bidWinTime;
	}

	public String getBrandNames() {
		return brandNames;
	}

	public void setBrandNames(String brandNames) {
		this.brandNames = brandNames;
	}

	public String getBuyerTime() {
		return buyerTime;
	}

	public void setBuyerTime(String buyerTime) {
		this.buyerTime = buyerTime;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public IfbRequestFileDomain getIfbRequestFileDomain() {
		return ifbRequestFileDomain;
	}

	public void setIfbRequestFileDomain(IfbRequestFileDomain ifbRequestFileDomain) {
		this.ifbRequestFileDomain = ifbRequestFileDomain;
	}

	public Date getLastTime() {
		return lastTime;
	}

	public void setLastTime(Date lastTime) {
		this.lastTime = lastTime;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public BigDecimal getPurchaseAmount() {
		return purchaseAmount;
	}

	public void setPurchaseAmount(BigDecimal purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}

	public String getReRdCode() {
		return reRdCode;
	}

	public void setReRdCode(String reRdCode) {
		this.reRdCode = reRdCode;
	}

	public String getReUserCode() {
		return reUserCode;
	}

	public void setReUserCode(String reUserCode) {
		this.reUserCode = reUserCode;
	}

	public String getReUserName() {
		return reUserName;
	}

	public void setReUserName(String reUserName) {
		this.reUserName = reUserName;
	}

	public Integer getReject() {
		return reject;
	}

	public void setReject(Integer reject) {
		this.reject = reject;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
