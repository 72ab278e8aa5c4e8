package com.talvibex.laser.html.facade.mm.constant;

/**
 * A member's service type (mm_merber's merberServerType, the dictionary MmMerber/merberServerType): the pages
 * set type 4 (merchants that get a total-store channel) and type 5 (offline stores).
 */
public enum MmMerberServerTypeEnum {

	serverType4("4"),
	serverType5("5");

	private final String code;

	MmMerberServerTypeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
