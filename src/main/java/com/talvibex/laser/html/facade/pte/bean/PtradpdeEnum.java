package com.talvibex.laser.html.facade.pte.bean;

/** Pay products of a trade as the payment pages name them; the codes are their constant names. */
public enum PtradpdeEnum {
	PAYMENTCASH("PAYMENTCASH"), PAYMENTLINE("PAYMENTLINE");

	private String code;

	PtradpdeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
