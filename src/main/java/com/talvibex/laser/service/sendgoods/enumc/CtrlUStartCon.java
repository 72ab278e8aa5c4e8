package com.talvibex.laser.service.sendgoods.enumc;

/**
 * Control update states (contract and refund controls, Integer ustate): CS succeeded, CE failed.
 */
public enum CtrlUStartCon {

	CE(2, "CE"),
	CS(1, "CS");

	private Integer code;
	private String name;

	private CtrlUStartCon(Integer code, String name) {
		this.code = code;
		this.name = name;
	}

	public Integer getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
