package com.talvibex.laser.service.yankon.oa.utils;

import java.math.BigDecimal;

/**
 * A value of an OA or SAP request or answer as text, decimal or integer (null for null; a decimal: 0 for null).
 */
public class StringConvertUtil {

	public static String valueOf(Object value) {
		return null == value ? null : String.valueOf(value);
	}

	public static Integer getInteger(Object value) {
		if (null == value) {
			return null;
		}
		return value instanceof Integer ? (Integer) value : Integer.valueOf(String.valueOf(value).trim());
	}

	public static BigDecimal getBigDecimal(Object value) {
		if (null == value) {
			return BigDecimal.ZERO;
		}
		return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(String.valueOf(value).trim());
	}

	public static BigDecimal getBigDecimal(Object value, BigDecimal defaultValue) {
		if (null == value || String.valueOf(value).trim().isEmpty()) {
			return defaultValue;
		}
		return getBigDecimal(value);
	}
}
