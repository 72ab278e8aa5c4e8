package com.talvibex.laser.service.user.utils;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.AESUtil;

import org.springframework.core.env.Environment;

/**
 * Decodes a value the client sent AES-encoded (base64), with the key of the setting user.aes.key.
 * Answers null when the value can't be decoded with that key.
 */
public class Aes {

	public static String decode(String content) {
		String key = null;
		if (SpringApplicationContextUtil.containsBean("environment")) {
			key = ((Environment) SpringApplicationContextUtil.getBean("environment")).getProperty("user.aes.key");
		}
		return AESUtil.decrypt(content, key);
	}
}
