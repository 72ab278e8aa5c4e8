/*
 * Holds one settlement row of a refund as a flat bean. It carries the codes that link the row to
 * the refund, the order and the order's settlement; member, buyer and supplier codes and names;
 * settlement type, channel and payment mode; payable and paid amounts; a related number and note;
 * and app and tenant codes. Each field carries a ColumnName label and has a plain getter and
 * setter with no validation, defaulting or conversion, so every value, including null, is stored
 * exactly as passed.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * 退款信息表
 */
public class OcRefundSettlDomain extends BaseDomain  implements Serializable {
    /** 版本号 */
	private static final long serialVersionUID = 181414148846648303L;
	
	
	/**
	 * Integer id labelled as an auto-increment column; it stays null on a new instance until set.
	 */
	@ColumnName("自增列")
	private Integer refundSettlId;

	/**
	 * This field and contractSettlBillcode carry the same bill-code label, so only the field name
	 * tells the refund settlement code apart from the order settlement code.
	 */
	@ColumnName("单据号")
	private String refundSettlBillcode;

	@ColumnName("单据号")
	private String contractSettlBillcode;

	@ColumnName("退货单据号")
	private String refundCode;
	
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
	 * Labelled as goods payment, deposit or fee, yet typed as a free String; no set of allowed
	 * values is enforced here.
	 */
	@ColumnName("货款定金手续费")
	private String contractSettlType;

	/**
	 * The label lists cash (CAS), payment (PAY), points (INT) and coupon (COP) as channel codes,
	 * but the field accepts any string, including null.
	 */
	@ColumnName("现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)")
	private String contractSettlBlance;

	/**
	 * The label gives the payment mode as on-site or off-site, that is, online or offline; it is
	 * stored as free text.
	 */
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;

	/**
	 * Payable and paid amounts are BigDecimal, so the scale is kept as given; nothing here
	 * compares them or requires the paid amount to match the payable one.
	 */
	@ColumnName("应付金额")
	private BigDecimal contractSettlGmoney;

	@ColumnName("实付金额")
	private BigDecimal contractSettlPmoney;

	/**
	 * Related number and related note are free text with no link checked against any other field.
	 */
	@ColumnName("相关单号")
	private String contractSettlOpno;

	@ColumnName("相关说明")
	private String contractSettlOpemo;


	/**
	 * The app code and tenant code are plain strings with the same unchecked getters and setters
	 * as the other fields.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
    @ColumnName("租户ID")
	private String tenantCode;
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
