/*
 * Signs and checks UnionPay gateway messages, and posts them as HTML forms. sign and validate both
 * copy the fields into a TreeMap so that keys are in name order. Both hash the fields through
 * sha256Hex and run SHA256withRSA over the hex text. sign reads the private key from a PKCS#12
 * file, and validate reads the public key from an X.509 file. post stands apart from the other two
 * and only sends a finished map to a URL, then splits the reply into fields.
 */
package com.talvibex.laser.service.ext.channel.unionpay.app.sign;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The UnionPay full-channel gateway's signing (signMethod 01): the fields sorted by name as
 * key=value&..., its SHA-256 hex signed SHA256withRSA with the merchant's PKCS#12 certificate
 * (certId its serial number), checked with the gateway's X.509 certificate; and the form post.
 */
public class AcpService {

	private static final SupperLogUtil logger = new SupperLogUtil(AcpService.class);

	/** the data with certId and signature added; null when the certificate cannot be read */
	public static Map<String, String> sign(Map<String, String> data, String certPath, String certPwd, String encoding) {
		try {
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(certPath)) {
				// A null password is passed on as null and not as an empty char array. The same
				// password, or null, then unlocks the private key.
				keyStore.load(in, null == certPwd ? null : certPwd.toCharArray());
			}
			Enumeration<String> aliases = keyStore.aliases();
			// Only the first alias in the store is used, so a store holding several entries signs
			// with whichever alias the enumeration returns first.
			String alias = aliases.hasMoreElements() ? aliases.nextElement() : null;
			PrivateKey key = (PrivateKey) keyStore.getKey(alias, null == certPwd ? null : certPwd.toCharArray());
			Map<String, String> signed = new TreeMap<String, String>(data);
			// Any old signature is dropped before hashing so that it is not signed itself. certId
			// is added first, so it is covered by the signature.
			signed.remove("signature");
			signed.put("certId", ((X509Certificate) keyStore.getCertificate(alias)).getSerialNumber().toString());
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(key);
			// The RSA input is the 64-character lowercase hex text of the digest in the given
			// charset, not the raw digest bytes.
			signature.update(sha256Hex(signed, encoding).getBytes(encoding));
			signed.put("signature", Base64.getEncoder().encodeToString(signature.sign()));
			return signed;
		} catch (Exception e) {
			logger.error("AcpService.sign", e);
			return null;
		}
	}

	/** whether the signature of the data is the gateway's */
	public static boolean validate(Map<String, String> data, String encoding, String publicCertPath) {
		if (null == data || null == data.get("signature")) {
			return false;
		}
		// Only validate falls back to UTF-8. sign uses whatever encoding it is given.
		if (null == encoding || encoding.isEmpty()) {
			encoding = "UTF-8";
		}
		try {
			X509Certificate cert;
			try (InputStream in = new FileInputStream(publicCertPath)) {
				cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
			}
			Map<String, String> signed = new TreeMap<String, String>(data);
			// Only signature is taken out, so certId and every other field take part in the check,
			// as they did in sign.
			String sign = signed.remove("signature");
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initVerify(cert);
			signature.update(sha256Hex(signed, encoding).getBytes(encoding));
			// The MIME decoder skips line breaks and other non-Base64 characters, so a signature
			// wrapped over lines still decodes.
			return signature.verify(Base64.getMimeDecoder().decode(sign));
		} catch (Exception e) {
			logger.error("AcpService.validate", e);
			return false;
		}
	}

	/** posts the data as a form; the answer's key=value&... fields (empty when the post fails) */
	public static Map<String, String> post(Map<String, String> data, String url, String encoding) {
		Map<String, String> answer = new HashMap<String, String>();
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : data.entrySet()) {
				// Values are URL-encoded but keys are not, and a null value is sent as an empty
				// value. Fields go out in the map's own iteration order.
				body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
						.append(URLEncoder.encode(null == e.getValue() ? "" : e.getValue(), encoding));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + encoding);
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.toString().getBytes(encoding));
			}
			String text;
			try (InputStream in = c.getInputStream(); ByteArrayOutputStream buf = new ByteArrayOutputStream()) {
				in.transferTo(buf);
				text = buf.toString(encoding);
			}
			for (String pair : text.split("&")) {
				int i = pair.indexOf('=');
				// A pair with no '=' or with an empty key is skipped. Only the value is
				// URL-decoded.
				if (i > 0) {
					answer.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), encoding));
				}
			}
		} catch (Exception e) {
			// The error is only logged. The map may still hold fields parsed before the failure,
			// or be empty.
			logger.error("AcpService.post", e);
		}
		return answer;
	}

	private static String sha256Hex(Map<String, String> sorted, String encoding) throws Exception {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : sorted.entrySet()) {
			// A null value becomes an empty value. For example, {a=1, b=null} is hashed as
			// "a=1&b=".
			text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(null == e.getValue() ? "" : e.getValue());
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(encoding))) {
			// Each byte becomes two lowercase hex digits, so a 32-byte SHA-256 digest gives 64
			// characters.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
