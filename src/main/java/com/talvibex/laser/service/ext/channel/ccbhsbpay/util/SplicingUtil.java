package com.talvibex.laser.service.ext.channel.ccbhsbpay.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.Map;

/**
 * Splices a bank (HSB) message into the text its signature covers: its fields in the message's own
 * order as key=value joined by &amp;, leaving out the signature Sign_Inf and empty values.
 */
public class SplicingUtil {

	public static String createSign(String json) {
		JSONObject message = JSON.parseObject(json, Feature.OrderedField);
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> entry : message.entrySet()) {
			if ("Sign_Inf".equals(entry.getKey()) || null == entry.getValue() || "".equals(String.valueOf(entry.getValue()))) {
				continue;
			}
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return text.toString();
	}
}
