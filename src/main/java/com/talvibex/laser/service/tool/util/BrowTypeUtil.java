package com.talvibex.laser.service.tool.util;

/**
 * The kind of client a request comes from, read from its User-Agent.
 */
public class BrowTypeUtil {

	/**
	 * "0" a desktop browser, "1" a mobile browser, "2" WeChat's browser, "3" an app (a client that
	 * does not say "Mozilla"). A missing User-Agent counts as a desktop browser.
	 */
	public static String getBrowType(String userAgent) {
		if (StringUtils.isBlank(userAgent)) {
			return "0";
		}
		String ua = userAgent.toLowerCase();
		if (ua.contains("micromessenger")) {
			return "2";
		}
		if (!ua.contains("mozilla")) {
			return "3";
		}
		if (ua.contains("mobile") || ua.contains("android") || ua.contains("iphone") || ua.contains("ipad")) {
			return "1";
		}
		return "0";
	}

	/**
	 * "WEB" for a desktop browser, "WAP" for any other client.
	 */
	public static String getBrowUtype(String userAgent) {
		return "0".equals(getBrowType(userAgent)) ? "WEB" : "WAP";
	}

	/** the pay modes of the channels: a desktop page, a mobile page, a page inside a wallet app */
	public enum type {
		WEB, WAP, JSAPI
	}

	/** "MicroMessenger" inside WeChat, "Alipay" inside the Alipay app, else "" */
	public static String getBrowExplorer(String userAgent) {
		if (StringUtils.isBlank(userAgent)) {
			return "";
		}
		if (userAgent.contains("MicroMessenger")) {
			return "MicroMessenger";
		}
		if (userAgent.contains("AlipayClient")) {
			return "Alipay";
		}
		return "";
	}
}
