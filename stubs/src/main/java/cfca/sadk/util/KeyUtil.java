// Stands in for CFCA SADK (cfca.sadk, vendor-supplied, not served by Maven Central): the private key
// of a merchant's SM2 key file (the stand-in's: PEM text with the PKCS#8 PRIVATE KEY, which it keeps
// unencrypted, so the password opens nothing).
package cfca.sadk.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import cfca.sadk.algorithm.common.PKIException;

public class KeyUtil {

	public static PrivateKey getPrivateKeyFromSM2(byte[] sm2File, String password) throws PKIException {
		try {
			return KeyFactory.getInstance("EC", new BouncyCastleProvider())
					.generatePrivate(new PKCS8EncodedKeySpec(pem(sm2File, "PRIVATE KEY")));
		} catch (PKIException e) {
			throw e;
		} catch (Exception e) {
			throw new PKIException("no private key in the SM2 file", e);
		}
	}

	/** the DER of the PEM block of that type */
	static byte[] pem(byte[] text, String type) throws PKIException {
		String pem = new String(text, StandardCharsets.UTF_8);
		String begin = "-----BEGIN " + type + "-----";
		int from = pem.indexOf(begin);
		int to = pem.indexOf("-----END " + type + "-----");
		if (from < 0 || to < from) {
			throw new PKIException("no " + type + " block", null);
		}
		return Base64.getMimeDecoder().decode(pem.substring(from + begin.length(), to));
	}
}
