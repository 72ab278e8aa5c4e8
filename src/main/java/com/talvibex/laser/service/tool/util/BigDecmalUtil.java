package com.talvibex.laser.service.tool.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 111_at/113_ats: an amount kept to the decimal places of the tenant's settings ("取系统参数里小数位").
 */
public class BigDecmalUtil {

	private BigDecmalUtil() {
	}

	/**
	 * The number rounded half up to the places the setting gives (a number of decimal places);
	 * unchanged when the number is null or the setting is blank or not a number.
	 */
	public static BigDecimal format(BigDecimal num, String conf) {
		if (null == num || StringUtils.isBlank(conf) || !conf.trim().matches("\\d+")) {
			return num;
		}
		return num.setScale(Integer.parseInt(conf.trim()), RoundingMode.HALF_UP);
	}
}
