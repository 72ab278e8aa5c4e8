/*
 * Holds a flow number, a payment order number and a BigDecimal amount, each stored and returned
 * unchecked.
 */
package com.talvibex.laser.service.contract.requery;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PayCallbackRequery {
	private String flowNo;
	private String paymentOrderNo;
	/**
	 * No unit conversion happens here, whereas PayRequest carries its amount as a Long in fen.
	 */
	private BigDecimal amount;

	public String getFlowNo() {
		return flowNo;
	}

	public void setFlowNo(String flowNo) {
		this.flowNo = flowNo;
	}

	public String getPaymentOrderNo() {
		return paymentOrderNo;
	}

	public void setPaymentOrderNo(String paymentOrderNo) {
		this.paymentOrderNo = paymentOrderNo;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
