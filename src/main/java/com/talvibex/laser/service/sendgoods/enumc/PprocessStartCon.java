package com.talvibex.laser.service.sendgoods.enumc;

/**
 * Flow process (pprocess) data states; the callers keep them in Integer dataState. AN is 0, the state
 * new steps are saved with and loadDb reads by default; the others are distinct numbers in the
 * order of FlowStartCon.
 */
public enum PprocessStartCon {

	AN(0, "AN"),
	BL(4, "BL"),
	CE(2, "CE"),
	CS(1, "CS"),
	EE(3, "EE");

	private Integer code;
	private String name;

	private PprocessStartCon(Integer code, String name) {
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
