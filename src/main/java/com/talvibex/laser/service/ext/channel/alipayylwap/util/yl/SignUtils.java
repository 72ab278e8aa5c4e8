package com.talvibex.laser.service.ext.channel.alipayylwap.util.yl;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The string a request is signed over: its fields without blanks, sign and sign_type
 * (paraFilter), sorted and joined "k=v&..." (buildPayParams).
 */
public class SignUtils {

	public static Map<String, String> paraFilter(Map<String, String> sArray) {
		Map<String, String> result = new HashMap<String, String>();
		if (null == sArray)
			return result;
		for (Map.Entry<String, String> e : sArray.entrySet()) {
			if (StringUtils.isBlank(e.getValue()) || "sign".equalsIgnoreCase(e.getKey()))
				continue;
			result.put(e.getKey(), e.getValue());
		}
		return result;
	}

	/** the fields sorted by name as "k=v&..." (values URL-encoded when encoding) */
	public static void buildPayParams(StringBuilder sb, Map<String, String> payParams, boolean encoding) {
		List<String> keys = new ArrayList<String>(payParams.keySet());
		Collections.sort(keys);
		for (String key : keys) {
			if ("sign_type".equalsIgnoreCase(key))
				continue;
			String value = payParams.get(key);
			try {
				sb.append(key).append('=').append(encoding ? URLEncoder.encode(value, "UTF-8") : value).append('&');
			} catch (Exception e) {
				sb.append(key).append('=').append(value).append('&');
			}
		}
		if (sb.length() > 0)
			sb.setLength(sb.length() - 1);
	}
}
