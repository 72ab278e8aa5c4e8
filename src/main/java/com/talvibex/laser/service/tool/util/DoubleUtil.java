package com.talvibex.laser.service.tool.util;

import java.util.regex.Pattern;

/**
 * Number helpers.
 */
public class DoubleUtil {

	private static final Pattern NUMBER = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");

	private DoubleUtil() {
	}

	/** True when the text is a decimal number such as "12", "-3.5" or ".5"; false for blank text. */
	public static boolean isNumber(String str) {
		if (StringUtils.isBlank(str)) {
			return false;
		}
		return NUMBER.matcher(str.trim()).matches();
	}

	/**
	 * True for no value or zero (a coordinate that was not given).
	 */
	public static boolean isBlank(Double value) {
		return null == value || value.doubleValue() == 0;
	}

	/** a * b, exactly in decimal (null counts as 0). */
	public static double preciseMul(Double a, Double b) {
		return new java.math.BigDecimal(String.valueOf(null == a ? 0d : a)).multiply(new java.math.BigDecimal(String.valueOf(null == b ? 0d : b))).doubleValue();
	}

	/** a + b, exactly in decimal (null counts as 0). */
	public static double preciseAdd(Double a, Double b) {
		return new java.math.BigDecimal(String.valueOf(null == a ? 0d : a)).add(new java.math.BigDecimal(String.valueOf(null == b ? 0d : b))).doubleValue();
	}
}
