/*
 * Holds one template attachment record as a mutable, serializable bean extending BaseDomain. Each
 * field carries a @ColumnName label, and each is read or written through a getter/setter pair that
 * does no checking. The document fields cover the same kinds as the request attachment class, but
 * here only the content field exists, with no ...Name partner. The class adds an Integer
 * businessState.
 */
package com.talvibex.laser.service.ifb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 模板附件PO类
 */
public class IfbTemplateFileDomain extends BaseDomain implements Serializable{
	/**
	 * A boxed Integer, so it stays null until set; unboxing it while null throws.
	 */
	@ColumnName("ID")
	private Integer tefiId;

	@ColumnName("模板文件code")
	private String tefiCode;

	@ColumnName("用户code")
	private String userCode;

	@ColumnName("用户名称")
	private String userName;

	/**
	 * The document fields start here, each content-only; a caller that needs a display name for
	 * one of them gets none from this class.
	 */
	@ColumnName("授权函")
	private String authLetter;

	@ColumnName("承诺函")
	private String promiseLetter;

	@ColumnName("公司介绍")
	private String companyIntroduce;

	@ColumnName("成功案例")
	private String successCase;

	@ColumnName("发票")
	private String invoice;

	@ColumnName("订货单")
	private String orderDoc;

	@ColumnName("配货单")
	private String distributionDoc;

	@ColumnName("合作支持文件")
	private String supportDoc;

	@ColumnName("月度销量计划表")
	private String monthSalesPlan;

	/**
	 * An Integer state with no constants or range check here, so any value, including null, is
	 * stored as given.
	 */
	@ColumnName("业务状态")
	private Integer businessState;

	@ColumnName("租户code")
	private String tenantCode;
	
	/**
	 * Declared after tenantCode, set apart from the other document fields, just as in the request
	 * attachment class.
	 */
	@ColumnName("其它附件")
	private String otherDoc;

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

	public String getAuthLetter() {
		return authLetter;
	}

	public void setAuthLetter(String authLetter) {
		this.authLetter = authLetter;
	}

	public String getPromiseLetter() {
		return promiseLetter;
	}

	public void setPromiseLetter(String promiseLetter) {
		this.promiseLetter = promiseLetter;
	}

	public String getCompanyIntroduce() {
		return companyIntroduce;
	}

	public void setCompanyIntroduce(String companyIntroduce) {
		this.companyIntroduce = companyIntroduce;
	}

	public String getSuccessCase() {
		return successCase;
	}

	public void setSuccessCase(String successCase) {
		this.successCase = successCase;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public String getOrderDoc() {
		return orderDoc;
	}

	public void setOrderDoc(String orderDoc) {
		this.orderDoc = orderDoc;
	}

	public String getDistributionDoc() {
		return distributionDoc;
	}

	public void setDistributionDoc(String distributionDoc) {
		this.distributionDoc = distributionDoc;
	}

	public String getSupportDoc() {
		return supportDoc;
	}

	public void setSupportDoc(String supportDoc) {
		this.supportDoc = supportDoc;
	}

	public String getMonthSalesPlan() {
		return monthSalesPlan;
	}

	public void setMonthSalesPlan(String monthSalesPlan) {
		this.monthSalesPlan = monthSalesPlan;
	}

	public Integer getBusinessState() {
		return businessState;
	}

	public void setBusinessState(Integer businessState) {
		this.businessState = businessState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Like every accessor in this class, it returns the stored value unchanged, including null
	 * when nothing was set.
	 */
	public String getOtherDoc() {
		return otherDoc;
	}

	public void setOtherDoc(String otherDoc) {
		this.otherDoc = otherDoc;
	}
}
