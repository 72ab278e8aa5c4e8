package com.talvibex.laser.service.ext.channel.wechatpaypc.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parameter handling of the WeChat Pay signature: the parameters without empty values, sign and
 * sign_type (WeChatPayNotify: "过滤空值、sign与sign_type参数"), joined sorted as key=value&amp;... with
 * the merchant key (the "pay_key" entry the callers put in the map) last as &amp;key=....
 */
public class WeChatPayCore {

	/** A copy of the parameters without empty values, sign and sign_type. */
	public static Map<String, String> paraFilter(Map<String, String> sArray) {
		Map<String, String> result = new HashMap<String, String>();
		if (sArray == null || sArray.size() <= 0) {
			return result;
		}
		for (Map.Entry<String, String> entry : sArray.entrySet()) {
			String value = entry.getValue();
			if (value == null || value.equals("") || entry.getKey().equalsIgnoreCase("sign")
					|| entry.getKey().equalsIgnoreCase("sign_type")) {
				continue;
			}
			result.put(entry.getKey(), value);
		}
		return result;
	}

	/** The parameters but pay_key sorted by name as key=value joined by &amp;, then &amp;key=pay_key. */
	public static String createLinkString(Map<String, String> params) {
		List<String> keys = new ArrayList<String>(params.keySet());
		keys.remove(WeChatPayConfig.pay_key);
		Collections.sort(keys);
		StringBuilder prestr = new StringBuilder();
		for (String key : keys) {
			if (prestr.length() > 0) {
				prestr.append('&');
			}
			prestr.append(key).append('=').append(params.get(key));
		}
		if (null != params.get(WeChatPayConfig.pay_key)) {
			prestr.append("&key=").append(params.get(WeChatPayConfig.pay_key));
		}
		return prestr.toString();
	}
}
