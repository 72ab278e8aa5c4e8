package com.talvibex.laser.service.ext.maihe.util;

/**
 * Compliance rebate types (ActiveRebateDomain.complianceRebType): 1 by quarter (Q1..Q4 sent), 2 by year (Y sent,
 * sendActiveToOa's other branch).
 */
public enum ComplianceRebEnums {

	QUARTER("1", "季度达标"),
	YEAR("2", "年度达标");

	private final String code;
	private final String name;

	ComplianceRebEnums(String code, String name) {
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
		for (ComplianceRebEnums value : values()) {
			if (value.code.equals(code)) {
				return value.name;
			}
		}
		return null;
	}
}
