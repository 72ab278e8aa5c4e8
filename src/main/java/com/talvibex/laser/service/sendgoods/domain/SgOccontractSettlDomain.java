/*
 * Holds one settlement line for an order as a plain mutable bean. Each private field has a getter
 * that returns it and a setter that replaces it. There is no validation, default or derived value,
 * so every field starts null until a caller sets it. Fields carry Chinese @ColumnName labels. The
 * class extends BaseDomain and implements Serializable.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgOccontractSettlDomain extends BaseDomain implements Serializable{
    
	/**
	 * Fixed serialization version. Changing it makes streams written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4925555327113206223L;
	@ColumnName("自增列")
    private Integer contractSettlId;
	@ColumnName("单据号")
    private String contractSettlBillcode;
	/**
	 * Order bill code this settlement belongs to. It is separate from contractSettlBillcode, which
	 * is the settlement's own document number, so both must be set.
	 */
	@ColumnName("订单单据号")
    private String contractBillcode;
	@ColumnName("会员代码")
    private String memberCode;
	@ColumnName("会员名称")
    private String memberName;
	@ColumnName("买家代码")
    private String memberBcode;
	@ColumnName("买家名称")
    private String memberBname;
	@ColumnName("供应商代码")
    private String memberCcode;
	@ColumnName("供应商名称")
    private String memberCname;
	/**
	 * Settlement type as a string code. The label lists 0 goods payment, 1 deposit, 2 handling
	 * fee, 3 marketing fee, 4 installment and 5 entitlement. The setter accepts any string, so a
	 * value outside that list is stored unchanged.
	 */
	@ColumnName("0：货款1：定金2：手续费3营销费4分次（）5权益")
    private String contractSettlType;
	/**
	 * Settlement channel code. Per its label: VD account, CAS cash, PAY payment, INT points, COP
	 * coupon, PM promotion, SUB installment, UR entitlement. It is stored exactly as passed, with
	 * no case folding.
	 */
	@ColumnName("账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)、活动（PM）分次（SUB）权益（UR）")
    private String contractSettlBlance;
	/**
	 * Payment mode code. The label gives 0 on-platform, 1 off-platform, 2 online and 3 offline,
	 * all as strings.
	 */
	@ColumnName("付款方式：0：场内、1：场外，2：即线上、3：线下")
    private String contractPmode;
	/**
	 * Amount due, held as BigDecimal so money stays exact. Compare it with compareTo rather than
	 * equals, because equals also checks scale: 1.0 and 1.00 are not equal.
	 */
	@ColumnName("应付金额")
    private BigDecimal contractSettlGmoney;
	/**
	 * Amount actually paid, set independently of the amount due. It is null until set, so
	 * arithmetic on it needs a null check first.
	 */
	@ColumnName("实付金额")
    private BigDecimal contractSettlPmoney;
	/**
	 * Related document number. Together with the note in contractSettlOpemo, it is free text with
	 * no link enforced to any other field.
	 */
	@ColumnName("相关单号")
    private String contractSettlOpno;
	@ColumnName("相关说明")
    private String contractSettlOpemo;
	/**
	 * App code and tenant code place the record within an app and a tenant. Both are plain strings
	 * supplied by the caller.
	 */
	@ColumnName("appcode")
    private String appmanageIcode;
	@ColumnName("租户ID")
    private String tenantCode;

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
