package com.talvibex.laser.service.yankon.oa.utils;

import java.math.BigDecimal;

/**
 * Conversions of the OA bridge: a value as text ("" for null) and as a decimal (0 for null or
 * blank text).
 */
public class ConvertUtil {

	public static String valueOf(Object value) {
		return null == value ? "" : String.valueOf(value);
	}

	public static BigDecimal getDecimal(Object value) {
		if (null == value || "".equals(String.valueOf(value).trim())) {
			return BigDecimal.ZERO;
		}
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		return new BigDecimal(String.valueOf(value).trim());
	}
}
