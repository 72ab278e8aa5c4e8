/*
 * Holds one attachment record of an authorization request as a mutable, serializable bean
 * extending BaseDomain: an Integer id plus String fields, each tagged with a @ColumnName label,
 * read and written through plain getter/setter pairs. Most document kinds come as a pair, a
 * ...Name field followed by a content field with the same stem, such as authLetterName and
 * authLetter. Nothing in the class checks values or keeps the two halves of a pair in step, so
 * null, empty or repeated values are stored exactly as set.
 */
package com.talvibex.laser.service.ifb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 授权申请单附件PO类
 */
public class IfbRequestFileDomain extends BaseDomain implements Serializable{
	/**
	 * The only non-String field, and a boxed Integer, so it stays null until set and getRefiId
	 * hands back that null rather than zero; unboxing it into an int would throw.
	 */
	@ColumnName("ID")
	private Integer refiId;

	/**
	 * Its label marks it as the code of the authorized object, while requestCode below holds the
	 * request's own code; they are separate strings and this class does not link or compare them.
	 */
	@ColumnName("授权对象code")
	private String refiCode;

	@ColumnName("申请单编码")
	private String requestCode;

	@ColumnName("用户code")
	private String reUserCode;

	@ColumnName("用户名称")
	private String reUserName;

	/**
	 * The paired document fields start here, and their labels follow the same rule: the name
	 * field's label is the content label plus 名称, as with 授权函名称 and 授权函.
	 */
	@ColumnName("授权函名称")
	private String authLetterName;

	@ColumnName("授权函")
	private String authLetter;

	@ColumnName("承诺函名称")
	private String promiseLetterName;

	@ColumnName("承诺函")
	private String promiseLetter;

	@ColumnName("公司介绍名称")
	private String companyIntroduceName;

	@ColumnName("公司介绍")
	private String companyIntroduce;

	@ColumnName("成功案例名称")
	private String successCaseName;

	@ColumnName("成功案例")
	private String successCase;

	@ColumnName("发票名称")
	private String invoiceName;

	@ColumnName("发票")
	private String invoice;

	@ColumnName("订货单名称")
	private String orderDocName;

	@ColumnName("订货单")
	private String orderDoc;

	@ColumnName("配货单名称")
	private String distributionDocName;

	@ColumnName("配货单")
	private String distributionDoc;

	/**
	 * A free-text reason that stands alone without a name/content pair; nothing here ties it to
	 * which attachment fields are empty, so it can be set while every document is present.
	 */
	@ColumnName("未提供原因")
	private String notProvReason;

	@ColumnName("合作支持文件名称")
	private String supportDocName;

	@ColumnName("合作支持文件")
	private String supportDoc;

	@ColumnName("月度销量计划表名称")
	private String monthSalesPlanName;

	@ColumnName("月度销量计划表")
	private String monthSalesPlan;

	/**
	 * The content field for this name, otherDoc, is not declared beside it but at the very end of
	 * the class, after tenantCode.
	 */
	@ColumnName("其他附件名称")
	private String otherDocName;

	/**
	 * Plain remark text rather than a document, so it has no ...Name partner.
	 */
	@ColumnName("业务备注")
	private String businessRemarks;

	/**
	 * The scan of the authorization letter is kept apart from authLetter as its own pair, so
	 * setting one does not fill or clear the other.
	 */
	@ColumnName("授权函扫描件名称")
	private String authLetterScanName;

	@ColumnName("授权函扫描件")
	private String authLetterScan;

	/**
	 * Tenant code, labelled like the other code fields and, like them, stored without any check.
	 */
	@ColumnName("租户code")
	private String tenantCode;

	@ColumnName("其它附件")
	private String otherDoc;

	/**
	 * From here the accessors map one to one onto the fields and do nothing but read or assign
	 * them; passing null to a setter clears that field.
	 */
	public Integer getRefiId() {
		return refiId;
	}

	public void setRefiId(Integer refiId) {
		this.refiId = refiId;
	}

	public String getRefiCode() {
		return refiCode;
	}

	public void setRefiCode(String refiCode) {
		this.refiCode = refiCode;
	}

	public String getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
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

	public String getAuthLetterName() {
		return authLetterName;
	}

	public void setAuthLetterName(String authLetterName) {
		this.authLetterName = authLetterName;
	}

	public String getAuthLetter() {
		return authLetter;
	}

	public void setAuthLetter(String authLetter) {
		this.authLetter = authLetter;
	}

	public String getPromiseLetterName() {
		return promiseLetterName;
	}

	public void setPromiseLetterName(String promiseLetterName) {
		this.promiseLetterName = promiseLetterName;
	}

	public String getPromiseLetter() {
		return promiseLetter;
	}

	public void setPromiseLetter(String promiseLetter) {
		this.promiseLetter = promiseLetter;
	}

	public String getCompanyIntroduceName() {
		return companyIntroduceName;
	}

	public void setCompanyIntroduceName(String companyIntroduceName) {
		this.companyIntroduceName = companyIntroduceName;
	}

	public String getCompanyIntroduce() {
		return companyIntroduce;
	}

	public void setCompanyIntroduce(String companyIntroduce) {
		this.companyIntroduce = companyIntroduce;
	}

	public String getSuccessCaseName() {
		return successCaseName;
	}

	public void setSuccessCaseName(String successCaseName) {
		this.successCaseName = successCaseName;
	}

	public String getSuccessCase() {
		return successCase;
	}

	public void setSuccessCase(String successCase) {
		this.successCase = successCase;
	}

	public String getInvoiceName() {
		return invoiceName;
	}

	public void setInvoiceName(String invoiceName) {
		this.invoiceName = invoiceName;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public String getOrderDocName() {
		return orderDocName;
	}

	public void setOrderDocName(String orderDocName) {
		this.orderDocName = orderDocName;
	}

	public String getOrderDoc() {
		return orderDoc;
	}

	public void setOrderDoc(String orderDoc) {
		this.orderDoc = orderDoc;
	}

	public String getDistributionDocName() {
		return distributionDocName;
	}

	public void setDistributionDocName(String distributionDocName) {
		this.distributionDocName = distributionDocName;
	}

	public String getDistributionDoc() {
		return distributionDoc;
	}

	public void setDistributionDoc(String distributionDoc) {
		this.distributionDoc = distributionDoc;
	}

	public String getNotProvReason() {
		return notProvReason;
	}

	public void setNotProvReason(String notProvReason) {
		this.notProvReason = notProvReason;
	}

	public String getSupportDocName() {
		return supportDocName;
	}

	public void setSupportDocName(String supportDocName) {
		this.supportDocName = supportDocName;
	}

	public String getSupportDoc() {
		return supportDoc;
	}

	public void setSupportDoc(String supportDoc) {
		this.supportDoc = supportDoc;
	}

	public String getMonthSalesPlanName() {
		return monthSalesPlanName;
	}

	public void setMonthSalesPlanName(String monthSalesPlanName) {
		this.monthSalesPlanName = monthSalesPlanName;
	}

	public String getMonthSalesPlan() {
		return monthSalesPlan;
	}

	public void setMonthSalesPlan(String monthSalesPlan) {
		this.monthSalesPlan = monthSalesPlan;
	}

	public String getOtherDocName() {
		return otherDocName;
	}

	public void setOtherDocName(String otherDocName) {
		this.otherDocName = otherDocName;
	}

	public String getBusinessRemarks() {
		return businessRemarks;
	}

	public void setBusinessRemarks(String businessRemarks) {
		this.businessRemarks = businessRemarks;
	}

	public String getAuthLetterScanName() {
		return authLetterScanName;
	}

	public void setAuthLetterScanName(String authLetterScanName) {
		this.authLetterScanName = authLetterScanName;
	}

	public String getAuthLetterScan() {
		return authLetterScan;
	}

	public void setAuthLetterScan(String authLetterScan) {
		this.authLetterScan = authLetterScan;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOtherDoc() {
		return otherDoc;
	}

	/**
	 * Counterpart of otherDocName; setting this does not touch the name field, so the two can
	 * disagree.
	 */
	public void setOtherDoc(String otherDoc) {
		this.otherDoc = otherDoc;
	}

}
