package com.talvibex.laser.service.exdate.common.enums;

/**
 * Result strings the exchange services return.
 */
public enum ResultEnums {
	success("success"),
	error("error");

	private final String code;

	ResultEnums(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
