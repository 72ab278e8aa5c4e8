package com.talvibex.laser.service.ext.channel.alipayylwap.util;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * The UnionPay merchant-services (银联商务) request helpers of the alipayylwap channel: the sign of a
 * request's fields and a merchant order number.
 */
public class Util {

	/**
	 * The fields but sign with a value, sorted by name and joined "k=v&...", then the key appended;
	 * SHA-256 when signType is SHA256, else MD5; upper-case hex.
	 */
	public static String makeSign(String key, Map<String, String> params) {
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if ("sign".equals(e.getKey()) || StringUtils.isBlank(e.getValue()))
				continue;
			if (content.length() > 0)
				content.append('&');
			content.append(e.getKey()).append('=').append(e.getValue());
		}
		content.append(key);
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA256".equals(params.get("signType")) ? "SHA-256" : "MD5");
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest(content.toString().getBytes("UTF-8")))
				hex.append(String.format("%02X", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException("Util.makeSign", e);
		}
	}

	/** the source number (msgSrcId) + yyyyMMddHHmmssSSS + 7 random digits */
	public static String genMerOrderId(String msgId) {
		return msgId + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date())
				+ String.format("%07d", new Random().nextInt(10000000));
	}
}
