package com.talvibex.laser.html.facade.est.bean;

/**
 * A receivables record as the developer pages send and read it (est.estate.*ReceivablesRecord*): the estate service's
 * EstReceivablesRecord, with the cashier url and the refund serial the capital pages set from the payment's answer.
 */
public class EstReceivablesRecordBean extends com.talvibex.laser.service.estate.model.EstReceivablesRecord {

	private static final long serialVersionUID = 1L;

	private String cashierUrl;
	private String ptradeBackCode;

	public String getCashierUrl() {
		return cashierUrl;
	}

	public void setCashierUrl(String cashierUrl) {
		this.cashierUrl = cashierUrl;
	}

	public String getPtradeBackCode() {
		return ptradeBackCode;
	}

	public void setPtradeBackCode(String ptradeBackCode) {
		this.ptradeBackCode = ptradeBackCode;
	}
}
