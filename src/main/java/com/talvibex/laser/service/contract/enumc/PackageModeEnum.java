package com.talvibex.laser.service.contract.enumc;

/**
 * Package modes; AUTO packs the contract goods automatically.
 */
public enum PackageModeEnum {

	AUTO("AUTO", "AUTO");

	private String code;
	private String name;

	private PackageModeEnum(String code, String name) {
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
