package com.talvibex.laser.service.contract.util;

import java.util.Map;

/**
 * Form posts of the contract service (pay-order and payment-commit calls): the adapter's OkHttpUtil
 * with UTF-8 and its usual 10 s timeouts.
 */
public class OkHttpUtil {

	public static String httpPost(String url, Map<String, String> httpParam, String ctype, String tenantCode) {
		return com.talvibex.laser.service.adapter.http.OkHttpUtil.httpPost(url, httpParam, ctype, "UTF-8", 10000, 10000);
	}
}
