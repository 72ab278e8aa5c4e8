/*
 * Holds one template-file record as plain mutable properties: an ID, a code, user code and name,
 * one String per document kind, a business state, a tenant code and an other-document entry. The
 * shared document fields use the same names as in IfbRequestFileDomain. This class has no request
 * code, reason, remarks or scan field, and it adds businessState as an Integer. Every accessor
 * reads or writes its field directly with no validation, so null and any value pass through.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
  * 类IfbTemplateFileDomain.java的实现描述：模板文件
*/
public class IfbTemplateFileDomain extends BaseDomain implements Serializable{

	/** ID **/
	@ColumnName("ID")
	private Integer tefiId;

	/** 模板文件code **/
	@ColumnName("模板文件code")
	private String tefiCode;

	/** 用户code **/
	@ColumnName("用户code")
	private String userCode;

	/** 用户名称 **/
	@ColumnName("用户名称")
	private String userName;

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

	/** 合作支持文件 **/
	@ColumnName("合作支持文件")
	private String supportDoc;

	/** 月度销量计划表 **/
	@ColumnName("月度销量计划表")
	private String monthSalesPlan;

	/** 业务状态 **/
	@ColumnName("业务状态")
	private Integer businessState;

	/** 租户code **/
	@ColumnName("租户code")
	private String tenantCode;

	/** 其它附件 **/
	@ColumnName("其它附件")
	private String otherDoc;


	/**
	 * Boxed Integer ID, so this returns null on a new instance until setTefiId is called.
	 */
	public Integer getTefiId(){
		return this.tefiId;
	}

	public void setTefiId(Integer tefiId){
		this.tefiId = tefiId;
	}

	public String getTefiCode(){
		return this.tefiCode;
	}

	public void setTefiCode(String tefiCode){
		this.tefiCode = tefiCode;
	}

	/**
	 * Named userCode here but reUserCode in the request file domain, so a copy that matches
	 * property names leaves this null.
	 */
	public String getUserCode(){
		return this.userCode;
	}

	public void setUserCode(String userCode){
		this.userCode = userCode;
	}

	public String getUserName(){
		return this.userName;
	}

	public void setUserName(String userName){
		this.userName = userName;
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

	/**
	 * businessState is a boxed Integer, so a caller that unboxes it to int without a null check
	 * throws a NullPointerException when it was never set.
	 */
	public Integer getBusinessState(){
		return this.businessState;
	}

	/**
	 * Any Integer, including null or a negative number, is stored; no set of allowed states is
	 * enforced here.
	 */
	public void setBusinessState(Integer businessState){
		this.businessState = businessState;
	}

	public String getTenantCode(){
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}

	public String getOtherDoc(){
		return this.otherDoc;
	}

	/**
	 * Overwrites the previous value without merging, so the field holds only the last String
	 * passed in.
	 */
	public void setOtherDoc(String otherDoc){
		this.otherDoc = otherDoc;
	}

}
