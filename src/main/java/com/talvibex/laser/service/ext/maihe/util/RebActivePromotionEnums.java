package com.talvibex.laser.service.ext.maihe.util;

/**
 * Grant types of an activity application (ActiveDomain.grantType), as sendActiveToOa tells them apart:
 * 1 rebate, 2 activity, 3 balance adjustment, 4 promotion.
 */
public enum RebActivePromotionEnums {

	REBATE("1", "返利"),
	ACTIVE("2", "活动"),
	BALANCE("3", "余额调整"),
	PROMOTION("4", "促销");

	private final String code;
	private final String name;

	RebActivePromotionEnums(String code, String name) {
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
		for (RebActivePromotionEnums value : values()) {
			if (value.code.equals(code)) {
				return value.name;
			}
		}
		return null;
	}
}
