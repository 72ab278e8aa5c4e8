/*
 * Two modes whose code and name both repeat the constant name, so CHECK.getCode() returns "CHECK".
 */
package com.talvibex.laser.service.contract.enums;

/**
 * Contract pay modes: checked or not checked.
 */
public enum ContractPmodeEnum {

	CHECK("CHECK", "CHECK"),
	NOT_CHECK("NOT_CHECK", "NOT_CHECK");

	private String code;
	private String name;

	private ContractPmodeEnum(String code, String name) {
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
