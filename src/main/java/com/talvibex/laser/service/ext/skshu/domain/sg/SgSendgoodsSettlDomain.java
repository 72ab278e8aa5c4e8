/*
 * Holds one settlement line of a shipment as a plain serializable bean, each field labelled by
 * @ColumnName and accessed only through a matching getter and setter. Three string fields carry
 * coded values whose allowed codes are listed in their own comments, yet no setter checks a value
 * against those lists. The two amounts are stored side by side and are never compared or combined
 * here.
 */
package com.talvibex.laser.service.ext.skshu.domain.sg;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发货结算 
 *
 */
public class SgSendgoodsSettlDomain  extends BaseDomain implements Serializable {
	 	 
	/** 版本号: */
	private static final long serialVersionUID = -5244912326895029389L;
	/** 自增列 **/
	@ColumnName("自增列")
	private Integer sendgoodsSettlId;
	/** 单据号 **/
	@ColumnName("单据号")
	private String sendgoodsSettlBillcode;
	/** 发货单单据号 **/
	@ColumnName("发货单单据号")
	private String sendgoodsBillcode;
	/** 订单单据号 **/
	@ColumnName("订单单据号")
	private String contractBillcode;
	/** 会员代码 **/
	@ColumnName("会员代码")
	private String memberCode;
	/** 会员名称 **/
	@ColumnName("会员名称")
	private String memberName;
	/** 买家代码 **/
	@ColumnName("买家代码")
	private String memberBcode;
	/** 买家名称 **/
	@ColumnName("买家名称")
	private String memberBname;
	/** 供应商代码 **/
	@ColumnName("供应商代码")
	private String memberCcode;
	/** 供应商名称 **/
	@ColumnName("供应商名称")
	private String memberCname;
	/** 0：货款
1：定金
2：手续费
3营销费
4分次（）
5权益 **/
	@ColumnName("0：货款1：定金2：手续费3营销费4分次（）5权益")
	private String contractSettlType;
	/** 账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)、活动（PM）分次（SUB）权益（UR） **/
	@ColumnName("账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)、活动（PM）分次（SUB）权益（UR）")
	private String contractSettlBlance;
	/** 付款方式：0：场内、
1：场外，2：即线上、
3：线下 **/
	@ColumnName("付款方式：0：场内、1：场外，2：即线上、3：线下")
	private String contractPmode;
	/** 应付金额 **/
	@ColumnName("应付金额")
	private BigDecimal contractSettlGmoney;
	/** 实付金额 **/
	@ColumnName("实付金额")
	private BigDecimal contractSettlPmoney;
	/** 相关单号 **/
	@ColumnName("相关单号")
	private String contractSettlOpno;
	/** 相关说明 **/
	@ColumnName("相关说明")
	private String contractSettlOpemo;
	/** appcode **/
	@ColumnName("appcode")
	private String appmanageIcode;
	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Returns the boxed Integer, null until set; unboxing that null into an int throws
	 * NullPointerException.
	 */
	public Integer getSendgoodsSettlId(){
		return sendgoodsSettlId;
	}

	public void setSendgoodsSettlId(Integer sendgoodsSettlId){
		this.sendgoodsSettlId = sendgoodsSettlId;
	}

	public String getSendgoodsSettlBillcode(){
		return sendgoodsSettlBillcode;
	}

	public void setSendgoodsSettlBillcode(String sendgoodsSettlBillcode){
		this.sendgoodsSettlBillcode = sendgoodsSettlBillcode;
	}

	public String getSendgoodsBillcode(){
		return sendgoodsBillcode;
	}

	/**
	 * The shipment and order bill codes are independent strings; nothing here checks that they
	 * refer to the same order.
	 */
	public void setSendgoodsBillcode(String sendgoodsBillcode){
		this.sendgoodsBillcode = sendgoodsBillcode;
	}

	public String getContractBillcode(){
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode){
		this.contractBillcode = contractBillcode;
	}

	public String getMemberCode(){
		return memberCode;
	}

	public void setMemberCode(String memberCode){
		this.memberCode = memberCode;
	}

	public String getMemberName(){
		return memberName;
	}

	public void setMemberName(String memberName){
		this.memberName = memberName;
	}

	public String getMemberBcode(){
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode){
		this.memberBcode = memberBcode;
	}

	public String getMemberBname(){
		return memberBname;
	}

	public void setMemberBname(String memberBname){
		this.memberBname = memberBname;
	}

	public String getMemberCcode(){
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode){
		this.memberCcode = memberCcode;
	}

	public String getMemberCname(){
		return memberCname;
	}

	public void setMemberCname(String memberCname){
		this.memberCname = memberCname;
	}

	public String getContractSettlType(){
		return contractSettlType;
	}

	/**
	 * Stores any string, including codes outside the listed 0 to 5 or null, so callers that branch
	 * on the type must handle unknown values themselves.
	 */
	public void setContractSettlType(String contractSettlType){
		this.contractSettlType = contractSettlType;
	}

	public String getContractSettlBlance(){
		return contractSettlBlance;
	}

	/**
	 * The value is kept exactly as passed, with no case or whitespace normalisation, so "vd" or "
	 * VD" would not equal the listed "VD".
	 */
	public void setContractSettlBlance(String contractSettlBlance){
		this.contractSettlBlance = contractSettlBlance;
	}

	public String getContractPmode(){
		return contractPmode;
	}

	/**
	 * Mode codes are strings, so comparisons must use string values such as "2"; the integer 2
	 * never equals the stored "2".
	 */
	public void setContractPmode(String contractPmode){
		this.contractPmode = contractPmode;
	}

	/**
	 * BigDecimal equals is scale-sensitive: 50.0 and 50.00 are unequal under equals while
	 * compareTo returns 0, so compare payable and paid amounts with compareTo.
	 */
	public BigDecimal getContractSettlGmoney(){
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney){
		this.contractSettlGmoney = contractSettlGmoney;
	}

	public BigDecimal getContractSettlPmoney(){
		return contractSettlPmoney;
	}

	/**
	 * The paid amount is stored independently of the payable one; nothing here requires it to be
	 * equal to or below that amount.
	 */
	public void setContractSettlPmoney(BigDecimal contractSettlPmoney){
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public String getContractSettlOpno(){
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno){
		this.contractSettlOpno = contractSettlOpno;
	}

	public String getContractSettlOpemo(){
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo){
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public String getAppmanageIcode(){
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode){
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * tenantCode and appmanageIcode have no default and stay null unless their setters are called.
	 */
	public String getTenantCode(){
		return tenantCode;
	}
	
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}
	
	
}
