package com.talvibex.laser.api.internal.util;

/**
 * Names of the open-api client.
 */
public class LaserUtils {

	private LaserUtils() {
	}

	/**
	 * The request name of an api code: its last part, first letter upper case
	 * ("pte.pay.tradeCallback" -> "TradeCallback", the start of TradeCallbackRequest); null for an
	 * empty code.
	 */
	public static String getRequestNameByApi(String apiName) {
		if (StringUtils.isEmpty(apiName)) {
			return null;
		}
		String name = apiName.substring(apiName.lastIndexOf('.') + 1).trim();
		return name.isEmpty() ? null : Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}
}
