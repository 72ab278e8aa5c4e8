package com.talvibex.laser.service.ext.data.request;

/**
 * The data of 309_service's pay notice to the travel platform: its order, the transaction (the
 * payment number) and the pay state (3 paid).
 */
public class PayNotifyRequestData {

	private Long orderId;
	private String transactionId;
	private Integer payStatus;

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}
}
