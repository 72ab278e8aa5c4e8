/*
 * Carries one flattened row that combines authorization request details (distributor, project,
 * brand, bid and authorization dates) with the display names of five kinds of attachment. Unlike
 * the two file classes beside it, its fields have no @ColumnName label, only trailing comments.
 * Types are mixed: most times are Date, the amount is BigDecimal, and statuses are Strings. Every
 * accessor only reads or assigns its field.
 */
package com.talvibex.laser.service.ifb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 关联表
 */
public class IfbRequestOrFileDomain extends BaseDomain implements Serializable{
	private String reRdCode;//授权申请单编码
	private String reUserName;//分销商名称
	private String authObjectName;//授权对象名称
	private String projectName;//项目名称
	private String brandNames;//品牌名称
	/**
	 * BigDecimal keeps the amount exact, but its equals is scale-sensitive, so 2.0 and 2.00 are
	 * not equal; compareTo treats them as the same value.
	 */
	private BigDecimal purchaseAmount;//合同金额
	/**
	 * Unlike the other time fields this one is a String, and the class never parses it, so its
	 * format is whatever the caller supplies.
	 */
	private String buyerTime;//招标书发布时间
	private Date bidOpenTime;//开标时间
	private Date bidWinTime;//中标时间
	private String fName;//客户名称
	private String projectCode;//招标项目编号
	private Date authStartTime;//授权开始时间
	private Date authEndTime;//授权结束时间
	/**
	 * Both status fields are Strings, and this class does not work them out from authEndTime or
	 * any other date, so they only hold what a caller has set.
	 */
	private String pastTime;//失效状态
	private String overTime;//到期状态
	/**
	 * Only the name half of each attachment is carried here, for five document kinds; the content
	 * fields of the request file class have no counterpart in this class.
	 */
	private String companyIntroduceName;//公司介绍名称
	private String successCaseName;//成功案例名称
	private String supportDocName;//合作支持文件名称
	private String invoiceName;//发票名称
	private String monthSalesPlanName;//月度销量计划表名称

	public String getReRdCode() {
		return reRdCode;
	}

	public void setReRdCode(String reRdCode) {
		this.reRdCode = reRdCode;
	}

	public String getReUserName() {
		return reUserName;
	}

	public void setReUserName(String reUserName) {
		this.reUserName = reUserName;
	}

	public String getAuthObjectName() {
		return authObjectName;
	}

	public void setAuthObjectName(String authObjectName) {
		this.authObjectName = authObjectName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getBrandNames() {
		return brandNames;
	}

	public void setBrandNames(String brandNames) {
		this.brandNames = brandNames;
	}

	public BigDecimal getPurchaseAmount() {
		return purchaseAmount;
	}

	public void setPurchaseAmount(BigDecimal purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}

	public String getBuyerTime() {
		return buyerTime;
	}

	public void setBuyerTime(String buyerTime) {
		this.buyerTime = buyerTime;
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

	/**
	 * The accessors keep a lowercase f, as getfName and setfName, so the JavaBeans property name
	 * stays fName; renaming them to getFName would change the property name to FName.
	 */
	public String getfName() {
		return fName;
	}

	public void setfName(String fName) {
		this.fName = fName;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public Date getAuthStartTime() {
		return authStartTime;
	}

	public void setAuthStartTime(Date authStartTime) {
		this.authStartTime = authStartTime;
	}

	public Date getAuthEndTime() {
		return authEndTime;
	}

	public void setAuthEndTime(Date authEndTime) {
		this.authEndTime = authEndTime;
	}

	public String getPastTime() {
		return pastTime;
	}

	public void setPastTime(String pastTime) {
		this.pastTime = pastTime;
	}

	public String getOverTime() {
		return overTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public String getCompanyIntroduceName() {
		return companyIntroduceName;
	}

	public void setCompanyIntroduceName(String companyIntroduceName) {
		this.companyIntroduceName = companyIntroduceName;
	}

	public String getSuccessCaseName() {
		return successCaseName;
	}

	public void setSuccessCaseName(String successCaseName) {
		this.successCaseName = successCaseName;
	}

	public String getSupportDocName() {
		return supportDocName;
	}

	public void setSupportDocName(String supportDocName) {
		this.supportDocName = supportDocName;
	}

	public String getInvoiceName() {
		return invoiceName;
	}

	public void setInvoiceName(String invoiceName) {
		this.invoiceName = invoiceName;
	}

	public String getMonthSalesPlanName() {
		return monthSalesPlanName;
	}

	public void setMonthSalesPlanName(String monthSalesPlanName) {
		this.monthSalesPlanName = monthSalesPlanName;
	}

}
