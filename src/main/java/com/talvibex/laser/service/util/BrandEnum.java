/*
 * Maps each brand constant to a channel name and a numeric code string. getByValue and getByName
 * both look a constant up by its name field, and getByCode goes the other way, returning the name
 * for a code.
 */
package com.talvibex.laser.service.util;

public enum BrandEnum {
	LANCY_CODE("B2Cchannel","20000210397025"),
	LANE_CODE("B2C01channel","20000210397020"),
	SEASON_APP_CODE("B2C02channel","20000210397030"),
	ZOOC_APP_CODE("B2C03channel","20000210302103"),
	MTSUBOMI_APP_CODE("B2C04channel", "20000210302104"),
	AGABANG_APP_CODE("B2C05channel","20000210302105");
	
	/**
	 * A null value matches nothing and returns null, because equals is called on the stored name.
	 * An unknown value also returns null.
	 */
	public static BrandEnum getByValue(String value) {
		for (BrandEnum typeEnums : BrandEnum.values()) {
			if (typeEnums.getName().equals(value)) {
				return typeEnums;
			}
		}
		return null;
	}
	
	/**
	 * This field is separate from Enum.name(), so typeEnums.name in getByCode reads this channel
	 * string, not the constant's identifier.
	 */
	private final String name;
	private final String code;
	
	public static BrandEnum getByName(String value) {
		for (BrandEnum typeEnums : BrandEnum.values()) {
			if (typeEnums.getName().equals(value)) {
				return typeEnums;
			}
		}
		return null;
	}
	/**
	 * Returns the name string rather than the constant; for example, "20000210302103" gives
	 * "B2C03channel".
	 */
	public static String getByCode(String code) {
		for (BrandEnum typeEnums : BrandEnum.values()) {
			if (typeEnums.getCode().equals(code)) {
				return typeEnums.name;
			}
		}
		return null;
	}
	
	BrandEnum(String name,String code) {
		this.name = name;
		this.code = code;
		
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	

}
