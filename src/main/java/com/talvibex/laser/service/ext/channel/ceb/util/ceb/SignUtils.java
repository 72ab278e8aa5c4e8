/*
 * paraFilter copies a parameter map without sign and without empty values. buildPayParams then
 * appends the remaining pairs in key order to a caller's builder, optionally URL-encoding the
 * values.
 */
package com.talvibex.laser.service.ext.channel.ceb.util.ceb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The string a request is signed over: the parameters without sign and empty values, sorted by
 * name, joined as name=value&amp;...
 */
public class SignUtils {

	public static Map<String, String> paraFilter(Map<String, String> sArray) {
		Map<String, String> result = new HashMap<String, String>();
		if (null == sArray || sArray.isEmpty()) {
			return result;
		}
		for (Map.Entry<String, String> e : sArray.entrySet()) {
			// Only the key sign is dropped, matched case-insensitively; sign_type and all other
			// keys stay in.
			if (null == e.getValue() || "".equals(e.getValue()) || "sign".equalsIgnoreCase(e.getKey())) {
				continue;
			}
			result.put(e.getKey(), e.getValue());
		}
		return result;
	}

	public static void buildPayParams(StringBuilder sb, Map<String, String> payParams, boolean encoding) {
		List<String> keys = new ArrayList<String>(payParams.keySet());
		// Natural String order, so upper-case names sort before lower-case ones.
		Collections.sort(keys);
		for (String key : keys) {
			sb.append(key).append("=");
			if (encoding) {
				try {
					sb.append(java.net.URLEncoder.encode(payParams.get(key), "UTF-8"));
				} catch (java.io.UnsupportedEncodingException e) {
					sb.append(payParams.get(key));
				}
			} else {
				sb.append(payParams.get(key));
			}
			sb.append("&");
		}
		if (sb.length() > 0) {
			// Removes the trailing &, e.g. a=1&b=2& becomes a=1&b=2.
			sb.setLength(sb.length() - 1);
		}
	}
}
