// Stands in for ChinaPay's secss security SDK (not on Maven Central): the merchant's signing of a
// request and the check of an answer's Signature, with the JDK's crypto. init takes the merchant's
// properties: sign.file (a PKCS12 key store), sign.file.password, verify.file (the gateway's X.509
// certificate); the sign is SHA512withRSA over the sorted "key=value&..." of the non-empty fields
// but Signature, in Base64.
package com.chinapay.secss;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class SecssUtil {

	private PrivateKey privateKey;
	private PublicKey publicKey;
	private String sign;
	private String errCode;
	private String errMsg;

	public boolean init(Properties properties) {
		try {
			String password = properties.getProperty("sign.file.password", "");
			KeyStore store = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(properties.getProperty("sign.file"))) {
				store.load(in, password.toCharArray());
			}
			Enumeration<String> aliases = store.aliases();
			privateKey = (PrivateKey) store.getKey(aliases.nextElement(), password.toCharArray());
			String verifyFile = properties.getProperty("verify.file");
			if (null != verifyFile) {
				try (InputStream in = new FileInputStream(verifyFile)) {
					publicKey = CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey();
				}
			}
			return result(SecssConstants.SUCCESS, "");
		} catch (Exception e) {
			return result(SecssConstants.FAIL, e.getMessage());
		}
	}

	public void sign(Map<String, String> data) {
		sign = null;
		try {
			Signature signature = Signature.getInstance("SHA512withRSA");
			signature.initSign(privateKey);
			signature.update(content(data).getBytes("UTF-8"));
			sign = Base64.getEncoder().encodeToString(signature.sign());
			result(SecssConstants.SUCCESS, "");
		} catch (Exception e) {
			result(SecssConstants.FAIL, String.valueOf(e.getMessage()));
		}
	}

	public void verify(Map<String, String> data) {
		try {
			Signature signature = Signature.getInstance("SHA512withRSA");
			signature.initVerify(publicKey);
			signature.update(content(data).getBytes("UTF-8"));
			boolean ok = signature.verify(Base64.getMimeDecoder().decode(data.get("Signature")));
			result(ok ? SecssConstants.SUCCESS : SecssConstants.FAIL, ok ? "" : "signature does not match");
		} catch (Exception e) {
			result(SecssConstants.FAIL, String.valueOf(e.getMessage()));
		}
	}

	private static String content(Map<String, String> data) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(data).entrySet()) {
			if ("Signature".equals(e.getKey()) || null == e.getValue() || e.getValue().isEmpty()) {
				continue;
			}
			sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
		}
		return sb.toString();
	}

	private boolean result(String code, String msg) {
		errCode = code;
		errMsg = msg;
		return SecssConstants.SUCCESS.equals(code);
	}

	public String getSign() {
		return sign;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
