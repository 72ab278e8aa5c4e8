/*
 * Mutable row bean for a tenant's template files: an id and code, the tenant, the audit fields, a
 * business state, a user code and name, and ten String fields, each holding one kind of document.
 * Every accessor reads or writes its field as given, with no validation and no link between
 * fields.
 */
package com.talvibex.laser.service.ifb.model;

import java.util.Date;

/**
 * Row of ifb_template_file, unique per tenantCode + tefiCode.
 */
public class IfbTemplateFile {

	/**
	 * Null until assigned; the row key is tenantCode with tefiCode.
	 */
	private Integer tefiId;
	private String tefiCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * This and the nine document fields after it (besides businessState) are plain Strings, with
	 * no format checked here.
	 */
	private String authLetter;
	/**
	 * Integer, so an unset business state stays null rather than 0.
	 */
	private Integer businessState;
	private String companyIntroduce;
	private String distributionDoc;
	private String invoice;
	private String monthSalesPlan;
	private String orderDoc;
	private String otherDoc;
	private String promiseLetter;
	private String successCase;
	private String supportDoc;
	/**
	 * userCode and userName are set separately; nothing keeps them in step.
	 */
	private String userCode;
	private String userName;

	public Integer getTefiId() {
		return tefiId;
	}

	public void setTefiId(Integer tefiId) {
		this.tefiId = tefiId;
	}

	public String getTefiCode() {
		return tefiCode;
	}

	public void setTefiCode(String tefiCode) {
		this.tefiCode = tefiCode;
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

	public String getAuthLetter() {
		return authLetter;
	}

	public void setAuthLetter(String authLetter) {
		this.authLetter = authLetter;
	}

	public Integer getBusinessState() {
		return businessState;
	}

	public void setBusinessState(Integer businessState) {
		this.businessState = businessState;
	}

	public String getCompanyIntroduce() {
		return companyIntroduce;
	}

	public void setCompanyIntroduce(String companyIntroduce) {
		this.companyIntroduce = companyIntroduce;
	}

	public String getDistributionDoc() {
		return distributionDoc;
	}

	public void setDistributionDoc(String distributionDoc) {
		this.distributionDoc = distributionDoc;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public String getMonthSalesPlan() {
		return monthSalesPlan;
	}

	public void setMonthSalesPlan(String monthSalesPlan) {
		this.monthSalesPlan = monthSalesPlan;
	}

	public String getOrderDoc() {
		return orderDoc;
	}

	public void setOrderDoc(String orderDoc) {
		this.orderDoc = orderDoc;
	}

	public String getOtherDoc() {
		return otherDoc;
	}

	public void setOtherDoc(String otherDoc) {
		this.otherDoc = otherDoc;
	}

	public String getPromiseLetter() {
		return promiseLetter;
	}

	public void setPromiseLetter(String promiseLetter) {
		this.promiseLetter = promiseLetter;
	}

	public String getSuccessCase() {
		return successCase;
	}

	public void setSuccessCase(String successCase) {
		this.successCase = successCase;
	}

	public String getSupportDoc() {
		return supportDoc;
	}

	public void setSupportDoc(String supportDoc) {
		this.supportDoc = supportDoc;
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
}
