/*
 * Models one participant in a payment order as flat fields: sequence-number links, actor role,
 * account details, channel, fund type, amounts, currency, tenant and a channel fee.
 * PePaymentOrderDomain holds a list of these, but the two are linked only by matching values in
 * their shared sequence-number fields. This class stores those values without checking that they
 * match any order.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PePaymentParticipantDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 7741056522070699943L;
    @ColumnName("ID")
    private Integer paymentParticipantId;
    /**
     * paymentParticipantCode has no label and is separate from the numeric paymentParticipantId;
     * nothing here derives one from the other.
     */
    private String paymentParticipantCode;
    /**
     * Carries the same labels as the sequence-number fields of PePaymentOrderDomain; these values
     * associate a participant with its order, and this class never reads them from the order
     * itself.
     */
    @ColumnName("支付载体流水")
    private String paymentSeqno;
    @ColumnName("支付指令流水")
    private String paymentOrderSeqno;
    @ColumnName("用户代码")
    private String opuserCode;
    @ColumnName("参与角色")
    private String dicActorCode;
    /**
     * The label says the account type is for now fixed to an account number, but the field is a
     * free String that is never checked here.
     */
    @ColumnName("参与账户类型(先固只能是账号)")
    private String faccountIdType;
    @ColumnName("参与账户ID")
    private String faccountId;
    @ColumnName("支付渠道编码")
    private String fchannelCode;
    @ColumnName("渠道分类编码")
    private String fchannelClassifyCode;
    @ColumnName("资金属性")
    private String fundType;
    /**
     * Participant amount; nothing here checks that participant amounts add up to the parent
     * order's orderAmount.
     */
    @ColumnName("金额")
    private BigDecimal orderAmount;
    @ColumnName("份额")
    private BigDecimal orderPortion;
    @ColumnName("单价")
    private BigDecimal orderPrice;
    @ColumnName("币种")
    private String orderCurrency;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * faccountAname carries the account-name label and faccountName carries the bank-name label.
     * In PtePtradeParticipantBean the same faccountName is labelled account name (opening bank),
     * so keep both in mind when mapping between the two.
     */
    @ColumnName("账户名")
    private String faccountAname;
    @ColumnName("银行名")
    private String faccountName;
    /**
     * Unlabelled channel fee kept apart from orderAmount; it is neither added to nor subtracted
     * from the amount here.
     */
    private BigDecimal fchannelFee;

	public BigDecimal getFchannelFee() {
		return fchannelFee;
	}
	public void setFchannelFee(BigDecimal fchannelFee) {
		this.fchannelFee = fchannelFee;
	}
	public Integer getPaymentParticipantId() {
		return paymentParticipantId;
	}
	public void setPaymentParticipantId(Integer paymentParticipantId) {
		this.paymentParticipantId = paymentParticipantId;
	}
	public String getPaymentParticipantCode() {
		return paymentParticipantCode;
	}
	public void setPaymentParticipantCode(String paymentParticipantCode) {
		this.paymentParticipantCode = paymentParticipantCode;
	}
	public String getPaymentSeqno() {
		return paymentSeqno;
	}
	public void setPaymentSeqno(String paymentSeqno) {
		this.paymentSeqno = paymentSeqno;
	}
	public String getPaymentOrderSeqno() {
		return paymentOrderSeqno;
	}
	public void setPaymentOrderSeqno(String paymentOrderSeqno) {
		this.paymentOrderSeqno = paymentOrderSeqno;
	}
	public String getOpuserCode() {
		return opuserCode;
	}
	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}
	public String getDicActorCode() {
		return dicActorCode;
	}
	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}
	public String getFaccountIdType() {
		return faccountIdType;
	}
	public void setFaccountIdType(String faccountIdType) {
		this.faccountIdType = faccountIdType;
	}
	public String getFaccountId() {
		return faccountId;
	}
	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}
	public String getFchannelCode() {
		return fchannelCode;
	}
	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}
	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}
	public String getFundType() {
		return fundType;
	}
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
	public BigDecimal getOrderPortion() {
		return orderPortion;
	}
	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}
	public BigDecimal getOrderPrice() {
		return orderPrice;
	}
	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}
	public String getOrderCurrency() {
		return orderCurrency;
	}
	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getFaccountAname() {
		return faccountAname;
	}
	public void setFaccountAname(String faccountAname) {
		this.faccountAname = faccountAname;
	}
	public String getFaccountName() {
		return faccountName;
	}
	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}
}
