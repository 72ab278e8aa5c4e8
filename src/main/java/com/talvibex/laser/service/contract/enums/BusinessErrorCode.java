/*
 * Two error constants whose code and name both equal the constant's own name, so either getter
 * returns the same text, e.g. "ADDRESS_INFO_NOT_EXIST".
 */
package com.talvibex.laser.service.contract.enums;

/**
 * Business error codes the contract checks answer with.
 */
public enum BusinessErrorCode {

	ADDRESS_INFO_NOT_EXIST("ADDRESS_INFO_NOT_EXIST", "ADDRESS_INFO_NOT_EXIST"),
	MERCHANT_INFO_NOT_EXIST("MERCHANT_INFO_NOT_EXIST", "MERCHANT_INFO_NOT_EXIST");

	private String code;
	private String name;

	private BusinessErrorCode(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
