package com.talvibex.laser.html.facade.exchange.bean;

/** An order (oc.contract.*) with the cash it was settled with, as the cash payment page reads it. */
public class OcContract extends com.talvibex.laser.service.contract.model.OcContract {

	private java.math.BigDecimal cashAmount;

	public java.math.BigDecimal getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(java.math.BigDecimal cashAmount) {
		this.cashAmount = cashAmount;
	}
}
