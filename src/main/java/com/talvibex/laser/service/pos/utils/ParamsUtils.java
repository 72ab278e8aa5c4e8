package com.talvibex.laser.service.pos.utils;

/**
 * Reads the values of a JBS POS message's map (as 479_sap's ParamsUtils does).
 */
public class ParamsUtils {

	/** the value's text; null for null */
	public static String getString(Object value) {
		if (value == null) {
			return null;
		}
		return value.toString();
	}

	/** the value as a whole number; null for null or blank text */
	public static Integer getInteget(Object value) {
		if (value == null || value.toString().trim().isEmpty()) {
			return null;
		}
		return Integer.valueOf(value.toString().trim());
	}
}
