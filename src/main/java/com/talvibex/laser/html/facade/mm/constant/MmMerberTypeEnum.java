package com.talvibex.laser.html.facade.mm.constant;

/**
 * A member's type (mm_merber's merberType): "2" companies, as the pages' member queries pass it ("1" persons).
 */
public enum MmMerberTypeEnum {

	ENTERPRISE("2");

	private final String code;

	MmMerberTypeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
