package com.talvibex.laser.service.contract.enumc;

/**
 * Control update states (contract and refund controls); each code is the same as its constant name.
 */
public enum CtrlUStartCon {

	CE("CE", "CE"),
	CS("CS", "CS");

	private String code;
	private String name;

	private CtrlUStartCon(String code, String name) {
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
