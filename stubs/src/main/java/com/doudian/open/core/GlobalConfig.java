// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the
// app's key and secret, and the open platform's address, read from the program's setting doudian.open-request-url.
package com.doudian.open.core;

import org.springframework.core.env.Environment;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;

public class GlobalConfig {

	private static String appKey;

	private static String appSecret;

	public static void initAppKey(String key) {
		appKey = key;
	}

	public static void initAppSecret(String secret) {
		appSecret = secret;
	}

	public static String getAppKey() {
		return appKey;
	}

	public static String getAppSecret() {
		return appSecret;
	}

	public static String getOpenRequestUrl() {
		String url = SpringApplicationContextUtil.getBean(Environment.class).getProperty("doudian.open-request-url");
		if (null == url || url.isEmpty()) {
			throw new IllegalStateException("setting doudian.open-request-url is not set");
		}
		return url;
	}
}
