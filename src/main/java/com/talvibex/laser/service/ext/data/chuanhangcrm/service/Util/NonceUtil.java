package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import java.util.UUID;

/**
 * A fresh random nonce for a signed request: 32 hexadecimal characters (Luckincoffeefacade's
 * nonce_str).
 */
public class NonceUtil {

	public static String generateNonceStr() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
