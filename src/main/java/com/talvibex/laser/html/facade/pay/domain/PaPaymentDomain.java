package com.talvibex.laser.html.facade.pay.domain;

/** A payment as the payment pages send it (pa.payment.savePyamentToPte): the payment, its pay product, channel mode, trade and the verification code. */
public class PaPaymentDomain extends com.talvibex.laser.html.payment.bean.PaPaymentDomain {

	private String ptradpdeCode;
	private String fchannelMode;
	private String ptradeSeqno;
	private String verCode;

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getFchannelMode() {
		return fchannelMode;
	}

	public void setFchannelMode(String fchannelMode) {
		this.fchannelMode = fchannelMode;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getVerCode() {
		return verCode;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}
}
