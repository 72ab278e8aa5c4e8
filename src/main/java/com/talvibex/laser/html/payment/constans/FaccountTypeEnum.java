package com.talvibex.laser.html.payment.constans;

/** Account types the payment pages ask for; the code is the constant name (no part holds it). */
public enum FaccountTypeEnum {
	BASE_ACCOUNT("BASE_ACCOUNT");

	private String code;

	FaccountTypeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
