/*
 * Models one payment order as flat fields (identifiers, product codes, amounts, fees, tenant and
 * business type) plus the list of PePaymentParticipantDomain records that take part in it. It
 * extends BaseDomain and is Serializable. Every accessor shown only stores or returns its field,
 * so no field is computed from another and no total is checked against the participants.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PePaymentOrderDomain extends BaseDomain implements Serializable {
	/**
	 * The participant list is stored and returned as the same reference, so no copy shields this
	 * order from later changes a caller makes to the list.
	 */
	public List<PePaymentParticipantDomain> getParticipantDomainList() {
		return participantDomainList;
	}
	public void setParticipantDomainList(List<PePaymentParticipantDomain> participantDomainList) {
		this.participantDomainList = participantDomainList;
	}
	/**
	 * Fixed stream identifier; changing it stops previously serialized orders from being read
	 * back.
	 */
	private static final long serialVersionUID = 5128429974083047387L;
	private List<PePaymentParticipantDomain> participantDomainList;
    /**
     * Boxed Integer, so it stays null rather than 0 until set, and unboxing it into an int before
     * then throws NullPointerException.
     */
    @ColumnName("ID")
    private Integer paymentOrderId;
    @ColumnName("支付载体流水")
    private String paymentSeqno;
    @ColumnName("支付指令流水")
    private String paymentOrderSeqno;
    /**
     * The two flow codes are unlabelled plain Strings, and nothing here ties the node code to the
     * process code.
     */
    private String cflowPprocessCode;
    private String cflowNodeCode;
    @ColumnName("商户代码")
    private String merchantCode;
    @ColumnName("支付产品编码")
    private String dicPaypdCode;
    @ColumnName("交易产品编码")
    private String ptradpdeCode;
    @ColumnName("备注")
    private String paymentOrderMemo;
    @ColumnName("操作人")
    private String paymentOrderOperator;
    /**
     * orderAmount (label: amount) and orderOamount (label: order amount) are separate values that
     * nothing here keeps equal. Neither is derived from orderPortion and orderPrice, so a portion
     * of 10 at price 2.5 can sit beside an amount of 30 unchanged.
     */
    @ColumnName("金额")
    private BigDecimal orderAmount;
    @ColumnName("订单金额")
    private BigDecimal orderOamount;
    @ColumnName("份额")
    private BigDecimal orderPortion;
    @ColumnName("单价")
    private BigDecimal orderPrice;
    @ColumnName("币种")
    private String orderCurrency;
    /**
     * All six fee fields carry the same fee label, so the label cannot tell them apart. They are
     * declared in the order 1, 5, 4, 3, 2, each has its own accessor, and none is summed into
     * orderFee.
     */
    @ColumnName("费用")
    private BigDecimal orderFee;
    @ColumnName("费用")
    private BigDecimal orderFee1;
    @ColumnName("费用")
    private BigDecimal orderFee5;
    @ColumnName("费用")
    private BigDecimal orderFee4;
    @ColumnName("费用")
    private BigDecimal orderFee3;
    @ColumnName("费用")
    private BigDecimal orderFee2;
    /**
     * The participant records keep their own tenantCode, and this class never copies this value
     * onto them.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("业务类型")
    private String businessType;
    @ColumnName("业务号（订单批量支付时这个是具体订单号）")
    private String businessOrder;
	public BigDecimal getOrderOamount() {
		return orderOamount;
	}
	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}
	public Integer getPaymentOrderId() {
		return paymentOrderId;
	}
	public void setPaymentOrderId(Integer paymentOrderId) {
		this.paymentOrderId = paymentOrderId;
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
	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}
	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}
	public String getCflowNodeCode() {
		return cflowNodeCode;
	}
	public void setCflowNodeCode(String cflowNodeCode) {
		this.cflowNodeCode = cflowNodeCode;
	}
	public String getMerchantCode() {
		return merchantCode;
	}
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
	public String getDicPaypdCode() {
		return dicPaypdCode;
	}
	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
	}
	public String getPtradpdeCode() {
		return ptradpdeCode;
	}
	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}
	public String getPaymentOrderMemo() {
		return paymentOrderMemo;
	}
	public void setPaymentOrderMemo(String paymentOrderMemo) {
		this.paymentOrderMemo = paymentOrderMemo;
	}
	public String getPaymentOrderOperator() {
		return paymentOrderOperator;
	}
	public void setPaymentOrderOperator(String paymentOrderOperator) {
		this.paymentOrderOperator = paymentOrderOperator;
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
	public BigDecimal getOrderFee() {
		return orderFee;
	}
	public void setOrderFee(BigDecimal orderFee) {
		this.orderFee = orderFee;
	}
	public BigDecimal getOrderFee1() {
		return orderFee1;
	}
	public void setOrderFee1(BigDecimal orderFee1) {
		this.orderFee1 = orderFee1;
	}
	public BigDecimal getOrderFee5() {
		return orderFee5;
	}
	public void setOrderFee5(BigDecimal orderFee5) {
		this.orderFee5 = orderFee5;
	}
	public BigDecimal getOrderFee4() {
		return orderFee4;
	}
	public void setOrderFee4(BigDecimal orderFee4) {
		this.orderFee4 = orderFee4;
	}
	public BigDecimal getOrderFee3() {
		return orderFee3;
	}
	public void setOrderFee3(BigDecimal orderFee3) {
		this.orderFee3 = orderFee3;
	}
	public BigDecimal getOrderFee2() {
		return orderFee2;
	}
	public void setOrderFee2(BigDecimal orderFee2) {
		this.orderFee2 = orderFee2;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
}
