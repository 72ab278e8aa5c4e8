/*
 * Spring placeholder configurer that runs the values of two named properties through
 * AESUtil.decrypt with a fixed key before Spring uses them, and passes all other values through
 * unchanged; main encrypts and decrypts a sample value with the same key and prints both results.
 */
package com.talvibex.laser.service.springcon;

import com.talvibex.laser.service.tool.util.AESUtil;

import java.io.UnsupportedEncodingException;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class EncryptPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {
	
	/**
	 * Names are matched exactly and case-sensitively.
	 */
	private String[] encryptPropNames = { "jdbc.username", "jdbc.password" };
	
	private String key = "YOUR_AES_KEY_16B";
	
	
	// Decrypts the values of the listed properties with AES before they are used
	protected String convertProperty(String propertyName, String propertyValue) {
		if (isEncryptProp(propertyName)) {
			String val = AESUtil.decrypt(propertyValue,key);
			return val;
		} else {
            return propertyValue;
        }
	}

	/**
	 * Linear scan; a null name returns false.
	 */
	private boolean isEncryptProp(String propertyName) {
		for (String encryptName : encryptPropNames) {
			if (encryptName.equals(propertyName))
				return true;
		}

		return false;
	}

	

	public static void main(String[] args) {
		String userName = "<username>";
		String password = "<password>";
		String KEY = "YOUR_AES_KEY_16B";
		try {
			AESUtil.test(password, KEY);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// Same key as convertProperty, so this output decrypts there.
		String encrypt = AESUtil.encrypt(password, KEY);
		String content = new String(encrypt);
		System.out.println("加密后：" + content);
		String decrypt = AESUtil.decrypt(encrypt, KEY);
		content = new String(decrypt);
		System.out.println("解密完成后：" + content);
	}
}
