/*
 * Holds a snapshot of one settlement line of a send-goods bill as a serializable bean. It keeps
 * its own bill code plus the send-goods and order bill codes it ties together, along with member,
 * buyer and supplier codes and names. It also stores the settlement type, balance channel and
 * payment mode codes, the payable and paid amounts, a related number and note, and app, tenant and
 * state values. All data lives in private fields reached through getter and setter pairs that
 * store and return references with no validation or derived values. Most fields carry a
 * @ColumnName caption for the BaseDomain-based transformer layer.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发货单结算信息快照（SgSendgoodsSettl）Domain
 */

public class SgSendgoodsSettlDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version; changing it breaks deserialization of instances written with
	 * this value.
	 */
	private static final long serialVersionUID = -5244912326895029389L;

	//自增列
	@ColumnName("自增列")
	private Integer sendgoodsSettlId;
	//单据号
	@ColumnName("单据号")
	private String sendgoodsSettlBillcode;
	//发货单单据号
	@ColumnName("发货单单据号")
	private String sendgoodsBillcode;
	//订单单据号
	@ColumnName("订单单据号")
	private String contractBillcode;
	//会员代码
	@ColumnName("会员代码")
	private String memberCode;
	//会员名称
	@ColumnName("会员名称")
	private String memberName;
	//买家代码
	@ColumnName("买家代码")
	private String memberBcode;
	//买家名称
	@ColumnName("买家名称")
	private String memberBname;
	//供应商代码
	@ColumnName("供应商代码")
	private String memberCcode;
	//供应商名称
	@ColumnName("供应商名称")
	private String memberCname;
	//0：货款
	//1：定金
	//2：手续费
	//3营销费
	//4分次（）
	//5权益
	@ColumnName("0：货款1：定金2：手续费3营销费4分次（）5权益")
	private String contractSettlType;
	//账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠券(COP)、活动（PM）
	//分次（SUB）权益（UR）
	@ColumnName("账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠券(COP)、活动（PM）分次（SUB）权益（UR）")
	private String contractSettlBlance;
	//付款方式：0：场内、1：场外，2：即线上、3：线下
	@ColumnName("付款方式：0：场内、1：场外，2：即线上、3：线下")
	private String contractPmode;
	//应付金额
	@ColumnName("应付金额")
	private BigDecimal contractSettlGmoney;
	//实付金额
	@ColumnName("实付金额")
	private BigDecimal contractSettlPmoney;
	//相关单号
	@ColumnName("相关单号")
	private String contractSettlOpno;
	//相关说明
	@ColumnName("相关说明")
	private String contractSettlOpemo;
	//appCode
	@ColumnName("appcode")
	private String appmanageIcode;
	//租户ID
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * 自增列
	 * @return
	 */
	public Integer getSendgoodsSettlId() {
		return sendgoodsSettlId;
	}
	public void setSendgoodsSettlId(Integer sendgoodsSettlId) {
		this.sendgoodsSettlId = sendgoodsSettlId;
	}
	/**
	 * 单据号
	 * @return
	 */
	public String getSendgoodsSettlBillcode() {
		return sendgoodsSettlBillcode;
	}
	public void setSendgoodsSettlBillcode(String sendgoodsSettlBillcode) {
		// Three bill codes are kept: this snapshot's own code here, then the send-goods bill and
		// the order it belongs to.
		this.sendgoodsSettlBillcode = sendgoodsSettlBillcode;
	}
	/**
	 * 发货单单据号
	 * @return
	 */
	public String getSendgoodsBillcode() {
		return sendgoodsBillcode;
	}
	public void setSendgoodsBillcode(String sendgoodsBillcode) {
		this.sendgoodsBillcode = sendgoodsBillcode;
	}
	/**
	 * 订单单据号
	 * @return
	 */
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	/**
	 * 会员代码
	 * @return
	 */
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	/**
	 * 会员名称
	 * @return
	 */
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	/**
	 * 买家代码
	 * @return
	 */
	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	/**
	 * 买家名称
	 * @return
	 */
	public String getMemberBname() {
		return memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
	/**
	 * 供应商代码
	 * @return
	 */
	public String getMemberCcode() {
		return memberCcode;
	}
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
	/**
	 * 供应商名称
	 * @return
	 */
	public String getMemberCname() {
		return memberCname;
	}
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
	/**
	 * 0：货款
	1：定金
	2：手续费
	3营销费
	4分次（）
	5权益
	 * @return
	 */
	public String getContractSettlType() {
		return contractSettlType;
	}
	public void setContractSettlType(String contractSettlType) {
		// The type is stored as a string, so it holds codes such as "1" for a deposit as text and
		// must be compared with string literals, not integers.
		this.contractSettlType = contractSettlType;
	}
	/**
	 * 账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠券(COP)、活动（PM）
	分次（SUB）权益（UR）
	 * @return
	 */
	public String getContractSettlBlance() {
		return contractSettlBlance;
	}
	public void setContractSettlBlance(String contractSettlBlance) {
		// Balance channel codes are short letter strings such as "VD" or "PAY"; no check restricts
		// the setter to that list.
		this.contractSettlBlance = contractSettlBlance;
	}
	/**
	 * 付款方式：0：场内、1：场外，2：即线上、3：线下
	 * @return
	 */
	public String getContractPmode() {
		return contractPmode;
	}
	public void setContractPmode(String contractPmode) {
		// Payment mode is likewise a string code from "0" to "3", stored without range checks.
		this.contractPmode = contractPmode;
	}
	/**
	 * 应付金额
	 * @return
	 */
	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}
	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		// Amounts are BigDecimal so payable and paid values keep exact decimal scale; compare them
		// with compareTo, since equals also compares scale, making 10.0 and 10.00 unequal.
		this.contractSettlGmoney = contractSettlGmoney;
	}
	/**
	 * 实付金额
	 * @return
	 */
	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}
	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		// Payable and paid amounts are set independently, so nothing here keeps the paid amount at
		// or below the payable amount; callers must compute any difference.
		this.contractSettlPmoney = contractSettlPmoney;
	}
	/**
	 * 相关单号
	 * @return
	 */
	public String getContractSettlOpno() {
		return contractSettlOpno;
	}
	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}
	/**
	 * 相关说明
	 * @return
	 */
	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}
	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}
	/**
	 * appCode
	 * @return
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * 租户ID
	 * @return
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	//状态
	@ColumnName("状态")
	private Integer dataState;
	private BigDecimal contractSettlArmoney;

	public Integer getDataState() {
		// Returns null until setDataState is called, since the field is a boxed Integer with no
		// default.
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getContractSettlArmoney() {
		// Like the other amounts, this is kept exactly as passed in; no value here is derived from
		// the payable or paid amounts.
		return contractSettlArmoney;
	}

	public void setContractSettlArmoney(BigDecimal contractSettlArmoney) {
		this.contractSettlArmoney = contractSettlArmoney;
	}
}
