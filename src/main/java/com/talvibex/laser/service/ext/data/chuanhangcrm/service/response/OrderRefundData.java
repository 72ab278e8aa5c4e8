package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import java.math.BigDecimal;

/**
 * One refund of the travel platform's refund notice (RefundRequest's orderRefundDataList): the
 * order, its type (1 or 2), the refund's payment number and transaction, and the amount (null: the
 * whole order).
 */
public class OrderRefundData {

	private String orderId;
	private Integer orderType;
	private String refPayNo;
	private BigDecimal refundAmount;
	private String transactionId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public String getRefPayNo() {
		return refPayNo;
	}

	public void setRefPayNo(String refPayNo) {
		this.refPayNo = refPayNo;
	}

	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}
