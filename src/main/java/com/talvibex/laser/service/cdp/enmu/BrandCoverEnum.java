/*
 * Pairs each code such as D01 with a channel string and looks constants up in either direction by
 * scanning values() in declaration order, returning the first match or null.
 */
package com.talvibex.laser.service.cdp.enmu;

public enum BrandCoverEnum {

	LANCY_CODE("D01","B2Cchannel"),
	LANCY_CODE_6("D06","B2Cchannel"),
	LANE_CODE_3("D03","B2C01channel"),
	LANE_CODE_2("D02","B2C03channel"),
	LANE_CODE_29("D29","B2C04channel"),
	LANE_CODE_16("D16","B2C05channel")
	;

	private final String name;
	private final String code;

	BrandCoverEnum(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * 通过名称获取到代号
	 */
	public static BrandCoverEnum getByValue(String name) {
		for (BrandCoverEnum lancyWithB2cMapEnum : BrandCoverEnum.values()) {
			// The constant's field is the receiver of equals, so a null or unknown argument just
			// fails to match and yields null instead of throwing.
			if (lancyWithB2cMapEnum.getName().equals(name)) {
				return lancyWithB2cMapEnum;
			}
		}
		return null;
	}

	/**
	 * 通过代号获取到名称
	 */
	public static BrandCoverEnum getByCode(String code) {
		for (BrandCoverEnum lancyWithB2cMapEnum : BrandCoverEnum.values()) {
			// Channel strings repeat: D01 and D06 both carry B2Cchannel, so
			// getByCode("B2Cchannel") always returns LANCY_CODE, the earlier constant.
			if (lancyWithB2cMapEnum.getCode().equals(code)) {
				return lancyWithB2cMapEnum;
			}
		}
		return null;
	}
}
