/*
 * Holds one sub-payment of a contract order, either one of several partial payments or an
 * instalment, as the type caption shows with the codes 4 and 5. Each instance keeps its own code
 * and id, the order bill code it belongs to, member, buyer and supplier identities, the payment
 * mode, amounts due and paid, a payment trade sequence number, app and tenant codes and a memo. It
 * extends BaseDomain and only stores values through plain getters and setters, so fields stay null
 * until set.
 */
package com.talvibex.laser.service.ext.skshu.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractSubDomain extends BaseDomain implements Serializable  { 
	
	/**
	 * Fixed serialization id; changing it stops previously serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = 2582291950018433693L;
	
	@ColumnName("自增列")
	private Integer contractSubId;//自增列
	/**
	 * OcContractSublistDomain carries a field with this same name, contractSubCode.
	 */
	@ColumnName("单据号")
	private String contractSubCode;//主键单据号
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
	/**
	 * Stored as text, so the codes are compared as the strings "4" and "5", not as numbers.
	 */
	@ColumnName("4分次（）5分期")
	private String contractSubType;//分次类型标志
	/**
	 * The caption gives four codes: 0 in-venue, 1 off-venue, 2 online, 3 offline. Because the
	 * value is a String, "0" and "00" are different values.
	 */
	@ColumnName("付款方式：0：场内、1：场外，2：即线上、3：线下")
	private String contractSubPmode;//付款方式
	/**
	 * The due and paid amounts are separate BigDecimal fields; nothing here checks the paid amount
	 * against the due amount.
	 */
	@ColumnName("应付金额")
	private BigDecimal contractSubGmoney;//应付金额
	@ColumnName("实付金额")
	private BigDecimal contractSubPmoney;//实付金额
	/**
	 * Payment trade sequence number for this part, free text with no format enforced here.
	 */
	@ColumnName("支付交易编码")
	private String ptradeSeqno;//支付交易编码
	@ColumnName("appcode")
	private String appmanageIcode;//appcode
	@ColumnName("租户ID")
	private String tenantCode;//租户ID
	@ColumnName("备注")
	private String memo;//备注
	
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getContractSubId() {
		return contractSubId;
	}
	public void setContractSubId(Integer contractSubId) {
		this.contractSubId = contractSubId;
	}
	public String getContractSubCode() {
		return contractSubCode;
	}
	public void setContractSubCode(String contractSubCode) {
		this.contractSubCode = contractSubCode;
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
	public String getContractSubType() {
		return contractSubType;
	}
	public void setContractSubType(String contractSubType) {
		this.contractSubType = contractSubType;
	}
	public String getContractSubPmode() {
		return contractSubPmode;
	}
	public void setContractSubPmode(String contractSubPmode) {
		this.contractSubPmode = contractSubPmode;
	}
	public BigDecimal getContractSubGmoney() {
		return contractSubGmoney;
	}
	public void setContractSubGmoney(BigDecimal contractSubGmoney) {
		this.contractSubGmoney = contractSubGmoney;
	}
	public BigDecimal getContractSubPmoney() {
		return contractSubPmoney;
	}
	public void setContractSubPmoney(BigDecimal contractSubPmoney) {
		this.contractSubPmoney = contractSubPmoney;
	}
	public String getPtradeSeqno() {
		return ptradeSeqno;
	}
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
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
