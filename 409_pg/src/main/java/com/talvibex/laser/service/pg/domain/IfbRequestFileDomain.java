/*
 * Holds one attachment record for an application as plain mutable properties: an ID, a code,
 * request and user identifiers, one String per document kind, a reason text, remarks and a tenant
 * code. Each private field carries a @ColumnName label and is reached only through the getter and
 * setter pair below. Those accessors read or store the field directly, with no checks, conversion
 * or defaults. The class extends BaseDomain and implements Serializable, and no method here
 * depends on call order.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
  * 类IfbRequestFileDomain.java的实现描述：申请资质单附件
*/
public class IfbRequestFileDomain extends BaseDomain implements Serializable{

	/** ID **/
	@ColumnName("ID")
	private Integer refiId;

	/** 授权对象code **/
	@ColumnName("授权对象code")
	private String refiCode;

	/** 申请单编码 **/
	@ColumnName("申请单编码")
	private String requestCode;

	/** 用户code **/
	@ColumnName("用户code")
	private String reUserCode;

	/** 用户名称 **/
	@ColumnName("用户名称")
	private String reUserName;

	/** 授权函 **/
	@ColumnName("授权函")
	private String authLetter;

	/** 承诺函 **/
	@ColumnName("承诺函")
	private String promiseLetter;

	/** 公司介绍 **/
	@ColumnName("公司介绍")
	private String companyIntroduce;

	/** 成功案例 **/
	@ColumnName("成功案例")
	private String successCase;

	/** 发票 **/
	@ColumnName("发票")
	private String invoice;

	/** 订货单 **/
	@ColumnName("订货单")
	private String orderDoc;

	/** 配货单 **/
	@ColumnName("配货单")
	private String distributionDoc;

	/** 未提供原因 **/
	@ColumnName("未提供原因")
	private String notProvReason;

	/** 合作支持文件 **/
	@ColumnName("合作支持文件")
	private String supportDoc;

	/** 月度销量计划表 **/
	@ColumnName("月度销量计划表")
	private String monthSalesPlan;

	/** 业务备注 **/
	@ColumnName("业务备注")
	private String businessRemarks;

	/** 授权函扫描件 **/
	@ColumnName("授权函扫描件")
	private String authLetterScan;

	/** 租户code **/
	@ColumnName("租户code")
	private String tenantCode;

	/** 其它附件 **/
	@ColumnName("其它附件")
	private String otherDoc;


	/**
	 * The ID is an Integer rather than an int, so a new instance returns null here until setRefiId
	 * is called.
	 */
	public Integer getRefiId(){
		return this.refiId;
	}

	/**
	 * Accepts null and overwrites any earlier value; nothing here checks that the ID is positive
	 * or unique.
	 */
	public void setRefiId(Integer refiId){
		this.refiId = refiId;
	}

	public String getRefiCode(){
		return this.refiCode;
	}

	public void setRefiCode(String refiCode){
		this.refiCode = refiCode;
	}

	/**
	 * Returns the stored request code as it is, or null if setRequestCode was never called.
	 */
	public String getRequestCode(){
		return this.requestCode;
	}

	public void setRequestCode(String requestCode){
		this.requestCode = requestCode;
	}

	/**
	 * The user fields are named reUserCode and reUserName here but userCode and userName in
	 * IfbTemplateFileDomain, so copying by property name between the two types skips them.
	 */
	public String getReUserCode(){
		return this.reUserCode;
	}

	public void setReUserCode(String reUserCode){
		this.reUserCode = reUserCode;
	}

	public String getReUserName(){
		return this.reUserName;
	}

	public void setReUserName(String reUserName){
		this.reUserName = reUserName;
	}

	public String getAuthLetter(){
		return this.authLetter;
	}

	public void setAuthLetter(String authLetter){
		this.authLetter = authLetter;
	}

	public String getPromiseLetter(){
		return this.promiseLetter;
	}

	public void setPromiseLetter(String promiseLetter){
		this.promiseLetter = promiseLetter;
	}

	public String getCompanyIntroduce(){
		return this.companyIntroduce;
	}

	public void setCompanyIntroduce(String companyIntroduce){
		this.companyIntroduce = companyIntroduce;
	}

	public String getSuccessCase(){
		return this.successCase;
	}

	public void setSuccessCase(String successCase){
		this.successCase = successCase;
	}

	public String getInvoice(){
		return this.invoice;
	}

	public void setInvoice(String invoice){
		this.invoice = invoice;
	}

	public String getOrderDoc(){
		return this.orderDoc;
	}

	public void setOrderDoc(String orderDoc){
		this.orderDoc = orderDoc;
	}

	public String getDistributionDoc(){
		return this.distributionDoc;
	}

	public void setDistributionDoc(String distributionDoc){
		this.distributionDoc = distributionDoc;
	}

	/**
	 * notProvReason is free text stored on its own; this class does not tie it to which document
	 * fields are empty.
	 */
	public String getNotProvReason(){
		return this.notProvReason;
	}

	public void setNotProvReason(String notProvReason){
		this.notProvReason = notProvReason;
	}

	public String getSupportDoc(){
		return this.supportDoc;
	}

	public void setSupportDoc(String supportDoc){
		this.supportDoc = supportDoc;
	}

	public String getMonthSalesPlan(){
		return this.monthSalesPlan;
	}

	public void setMonthSalesPlan(String monthSalesPlan){
		this.monthSalesPlan = monthSalesPlan;
	}

	public String getBusinessRemarks(){
		return this.businessRemarks;
	}

	public void setBusinessRemarks(String businessRemarks){
		this.businessRemarks = businessRemarks;
	}

	/**
	 * authLetterScan is a separate field from authLetter, so setting one leaves the other
	 * unchanged.
	 */
	public String getAuthLetterScan(){
		return this.authLetterScan;
	}

	public void setAuthLetterScan(String authLetterScan){
		this.authLetterScan = authLetterScan;
	}

	public String getTenantCode(){
		return this.tenantCode;
	}

	/**
	 * The tenant code is stored like any other field; this class applies no tenant filtering
	 * itself.
	 */
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}

	public String getOtherDoc(){
		return this.otherDoc;
	}

	public void setOtherDoc(String otherDoc){
		this.otherDoc = otherDoc;
	}

}
