package com.talvibex.laser.service.yankon.oa.utils;

import java.math.BigDecimal;

/**
 * A value of an OA request as a decimal (null for null).
 */
public class StringConvertUtil {

	public static BigDecimal getBigDecimal(Object value) {
		if (null == value) {
			return null;
		}
		return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(String.valueOf(value).trim());
	}
}
