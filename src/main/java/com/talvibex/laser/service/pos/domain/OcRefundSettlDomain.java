/*
 * Holds the settlement data of one refund as a plain data object. Every field is private and is
 * reached only through a getter that returns it and a setter that stores the given value with no
 * check, conversion or copy. Null is therefore accepted everywhere, and an unset field reads as
 * null. Each field except serialVersionUID carries a ColumnName label equal to its Chinese
 * comment. Each method touches only its own field, so getters and setters can be called in any
 * order.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退货当单结算数据
 */
//pojo类
public class OcRefundSettlDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization checks this value against the one written into a serialized stream;
	 * changing it makes previously serialized instances fail to load with InvalidClassException,
	 * so leave it unless the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 181414148846648303L;
	// 自增列
	@ColumnName("自增列")
	private Integer refundSettlId;
	// 单据号
	@ColumnName("单据号")
	private String refundSettlBillcode;
	// 单据号
	@ColumnName("单据号")
	private String contractSettlBillcode;
	// 退货单据号
	@ColumnName("退货单据号")
	private String refundCode;
	// 订单单据号
	@ColumnName("订单单据号")
	private String contractBillcode;
	// 会员代码
	@ColumnName("会员代码")
	private String memberCode;
	// 会员名称
	@ColumnName("会员名称")
	private String memberName;
	// 买家代码
	@ColumnName("买家代码")
	private String memberBcode;
	// 买家名称
	@ColumnName("买家名称")
	private String memberBname;
	// 供应商代码
	@ColumnName("供应商代码")
	private String memberCcode;
	// 供应商名称
	@ColumnName("供应商名称")
	private String memberCname;
	// 货款定金手续费
	@ColumnName("货款定金手续费")
	private String contractSettlType;
	// 现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)
	@ColumnName("现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)")
	private String contractSettlBlance;
	// 付款方式：场内、场外，即线上、线下
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	// 应付金额
	@ColumnName("应付金额")
	private BigDecimal contractSettlGmoney;
	// 实付金额
	@ColumnName("实付金额")
	private BigDecimal contractSettlPmoney;
	// 相关单号
	@ColumnName("相关单号")
	private String contractSettlOpno;
	// 相关说明
	@ColumnName("相关说明")
	private String contractSettlOpemo;
	// appcode
	@ColumnName("appcode")
	private String appmanageIcode;
	// 租户ID
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Integer rather than int, so a record whose auto-increment id has not been set returns null
	 * here; assigning that result to an int unboxes it and throws NullPointerException.
	 */
	public Integer getRefundSettlId() {
		return refundSettlId;
	}

	public void setRefundSettlId(Integer refundSettlId) {
		this.refundSettlId = refundSettlId;
	}

	public String getRefundSettlBillcode() {
		return refundSettlBillcode;
	}

	public void setRefundSettlBillcode(String refundSettlBillcode) {
		this.refundSettlBillcode = refundSettlBillcode;
	}

	/**
	 * Shares the label 单据号 with refundSettlBillcode, so only the field names, not the ColumnName
	 * labels, tell the two bill numbers apart.
	 */
	public String getContractSettlBillcode() {
		return contractSettlBillcode;
	}

	public void setContractSettlBillcode(String contractSettlBillcode) {
		this.contractSettlBillcode = contractSettlBillcode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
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

	/**
	 * The settlement type is free text; no list of allowed values is enforced, so any String,
	 * including null, is stored.
	 */
	public String getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}

	/**
	 * Per its label this holds a channel code such as CAS, PAY, INT or COP; the setter stores any
	 * String without checking it against those codes.
	 */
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

	/**
	 * The payable amount is a BigDecimal, so no binary rounding occurs; compare amounts with
	 * compareTo, since equals also compares scale and treats 10.0 and 10.00 as different.
	 */
	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	/**
	 * Stores the paid amount as given; this class never compares it with contractSettlGmoney, so a
	 * paid amount above or below the payable one is accepted.
	 */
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
