package com.talvibex.laser.service.ext.maihe.util;

/**
 * Rebate types of a balance-adjustment application (ActiveRebateDomain.rebType), the codes sendActiveToOa
 * compares: 1 single goods, 2 monthly, 3 compliance.
 */
public enum ActiveAdutiEnums {

	SINGLE("1", "单品返利"),
	MONTH("2", "月返"),
	COMPLIANCE("3", "达标返利");

	private final String code;
	private final String name;

	ActiveAdutiEnums(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	/** the name of a code; null for an unknown one */
	public static String getNameByCode(String code) {
		for (ActiveAdutiEnums value : values()) {
			if (value.code.equals(code)) {
				return value.name;
			}
		}
		return null;
	}
}
