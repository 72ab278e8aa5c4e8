package com.talvibex.laser.service.ext.channel.haihang.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of the request and answer XML: mode is Cipher's (1 encrypt, 2 decrypt),
 * algorithm e.g. "DESede" with the JDK's default mode and padding.
 */
public class SymmtricCryptoUtil {

	public static byte[] symmtricCrypto(byte[] data, byte[] key, String algorithm, int mode) throws Exception {
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(mode, new SecretKeySpec(key, algorithm));
		return cipher.doFinal(data);
	}
}
