/*
 * Carries one settlement record for a contract order. It holds its own bill code and
 * auto-increment id, the order bill code it belongs to, and the member, buyer and supplier codes
 * and names. It also holds the settlement kind and channel, the amounts due, paid, settled and
 * requested for refund, three third-party reference numbers, and the app and tenant codes. It
 * extends BaseDomain and only stores values: each getter returns its field and each setter
 * overwrites it without checks, so unset fields stay null. Several @ColumnName captions repeat, so
 * the field name, not the caption, identifies a column.
 */
package com.talvibex.laser.service.ext.skshu.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractSettlDomain extends BaseDomain implements Serializable  { 
	
	/**
	 * Fixed serialization id; changing it stops previously serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = -3698590507507335350L;
	@ColumnName("自增列")
	private Integer contractSettlId;//自增列
	@ColumnName("单据号")
	private String contractSettlBillcode;//主键单据号
	@ColumnName("订单单据号")
	private String contractBillcode;//订单表单据号
	@ColumnName("会员代码")
	private String memberCode;//会员代码
	@ColumnName("会员名称")
	private String memberName;//会员名称
	@ColumnName("买家代码")
	private String memberBcode;//买家会员代码
	@ColumnName("买家名称")
	private String memberBname;//买家会员名称
	@ColumnName("供应商代码")
	private String memberCcode;//供应商会员代码
	@ColumnName("供应商名称")
	private String memberCname;//供应商会员名称
	
	@ColumnName("货款定金手续费")
	private String contractSettlType;//货款定金手续费
	
	@ColumnName("现金、支付、积分、优惠卷")
	private String contractSettlBlance;//现金、支付、积分、优惠券
	
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;//付款方式
	@ColumnName("应付金额")
	private BigDecimal contractSettlGmoney;//应付金额
	@ColumnName("实付金额")
	private BigDecimal contractSettlPmoney;//实付金额
	@ColumnName("相关单号")
	private String contractSettlOpno;//第三方
	@ColumnName("相关说明")
	private String contractSettlOpemo;//第三方
	@ColumnName("appcode")
	private String appmanageIcode;//appcode
	@ColumnName("租户ID")
	private String tenantCode;//租户ID
	@ColumnName("订单结算信息")
	private BigDecimal contractSettlRmoney;//订单结算信息
	@ColumnName("退款申请金额")
	private BigDecimal contractSettlArmoney;//退款申请金额
 
	/**
	 * Shares the 相关单号 caption with contractSettlOpno and contractSettlOpno2, so the three are told
	 * apart only by field name.
	 */
	@ColumnName("相关单号")
	private String contractSettlOpno1;//第三方
	@ColumnName("相关单号")
	private String contractSettlOpno2;//第三方

	
	/**
	 * The accessors are not in field order; each one simply reads or replaces its own field.
	 */
	public BigDecimal getContractSettlArmoney() {
		return contractSettlArmoney;
	}
	public void setContractSettlArmoney(BigDecimal contractSettlArmoney) {
		this.contractSettlArmoney = contractSettlArmoney;
	}
	public String getContractSettlOpno1() {
		return contractSettlOpno1;
	}
	public void setContractSettlOpno1(String contractSettlOpno1) {
		this.contractSettlOpno1 = contractSettlOpno1;
	}
	public String getContractSettlOpno2() {
		return contractSettlOpno2;
	}
	public void setContractSettlOpno2(String contractSettlOpno2) {
		this.contractSettlOpno2 = contractSettlOpno2;
	}
	public BigDecimal getContractSettlRmoney() {
		return contractSettlRmoney;
	}
	public void setContractSettlRmoney(BigDecimal contractSettlRmoney) {
		this.contractSettlRmoney = contractSettlRmoney;
	}
	public Integer getContractSettlId() {
		return contractSettlId;
	}
	public void setContractSettlId(Integer contractSettlId) {
		this.contractSettlId = contractSettlId;
	}
	public String getContractSettlBillcode() {
		return contractSettlBillcode;
	}
	public void setContractSettlBillcode(String contractSettlBillcode) {
		this.contractSettlBillcode = contractSettlBillcode;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getMemberBname() {
		return memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
	public String getMemberCcode() {
		return memberCcode;
	}
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
	public String getMemberCname() {
		return memberCname;
	}
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
	public String getContractSettlType() {
		return contractSettlType;
	}
	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}
	public String getContractSettlBlance() {
		return contractSettlBlance;
	}
	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}
	public String getContractPmode() {
		return contractPmode;
	}
	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}
	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}
	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}
	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}
	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}
	public String getContractSettlOpno() {
		return contractSettlOpno;
	}
	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}
	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}
	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
