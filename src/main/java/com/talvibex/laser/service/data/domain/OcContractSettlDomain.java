/*
 * Holds one contract settlement record as plain mutable fields, each tagged with a ColumnName
 * annotation carrying a Chinese label, and adds no logic beyond getters and setters. Accessors
 * only read or write their field with no checks, so any field may be null until set. It extends
 * BaseDomain and is Serializable, with a fixed serialVersionUID.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractSettlDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling; changing it
	 * makes previously serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = -3698590507507335350L;

	/**
	 * Labelled as an auto-increment column; being an Integer rather than int, it is null on a new
	 * instance until a value is set.
	 */
	@ColumnName("自增列")
	private Integer contractSettlId;

	@ColumnName("单据号")
	private String contractSettlBillcode;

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
	 * The label names goods payment, deposit and fee as the settlement kinds, but the value is
	 * free text and nothing here restricts it.
	 */
	@ColumnName("货款定金手续费")
	private String contractSettlType;

	/**
	 * Despite the name, this holds a text category, labelled as cash, payment, points or coupon,
	 * not a numeric balance.
	 */
	@ColumnName("现金、支付、积分、优惠卷")
	private String contractSettlBlance;

	/**
	 * The label describes on-exchange versus off-exchange payment, that is online versus offline;
	 * it is stored as unchecked text.
	 */
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;

	/**
	 * The amount due and the paid amount below are BigDecimal so money keeps exact decimal values;
	 * nothing here compares them, so due 100.00 with paid 60.00 is stored as is.
	 */
	@ColumnName("应付金额")
	private BigDecimal contractSettlGmoney;

	@ColumnName("实付金额")
	private BigDecimal contractSettlPmoney;

	@ColumnName("相关单号")
	private String contractSettlOpno;

	@ColumnName("相关说明")
	private String contractSettlOpemo;

	/**
	 * Unlike the other fields, this label is the literal text appcode rather than Chinese.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;

	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * The status is an Integer whose allowed values are not defined in this class.
	 */
	@ColumnName("状态")
	private Integer dataState;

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

	/**
	 * Returns the held BigDecimal itself; because BigDecimal is immutable, a caller cannot change
	 * this record through the returned reference.
	 */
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
