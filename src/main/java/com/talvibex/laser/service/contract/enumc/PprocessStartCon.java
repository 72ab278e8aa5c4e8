package com.talvibex.laser.service.contract.enumc;

/**
 * Flow process (pprocess) states; each code is the same as its constant name, as in FlowStartCon.
 */
public enum PprocessStartCon {

	AN("AN", "AN"),
	BL("BL", "BL"),
	CE("CE", "CE"),
	CS("CS", "CS"),
	EE("EE", "EE");

	private String code;
	private String name;

	private PprocessStartCon(String code, String name) {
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
