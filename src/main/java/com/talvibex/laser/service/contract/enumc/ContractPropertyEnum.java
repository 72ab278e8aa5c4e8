package com.talvibex.laser.service.contract.enumc;

/**
 * Contract properties; VIRTUAL marks a contract of virtual goods.
 */
public enum ContractPropertyEnum {

	VIRTUAL("VIRTUAL", "VIRTUAL");

	private String code;
	private String name;

	private ContractPropertyEnum(String code, String name) {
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
