// Stands in for the wallet gateway's demo SDK (GneteGatewayRequestUtilsTest, the variant given the app id,
// keys and gateway address per call), which Maven Central does not serve. It signs the call with the
// merchant's key (PKCS#12 file and password, the algorithm sign_alg names) and posts it to the gateway
// address it is given; the answer of the gateway's stand-in (/stubs/gnete/) is not checked against the
// gateway's public key (the stand-in cannot have the gateway's private key).
package com.talvibex.laser.service.exdate.test;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

public class GneteGatewayRequestUtilsTest {

	/** the gateway's JSON answer ({"response": "...", "sign": "..."}) to the method with its biz content */
	public static JSONObject callGneteGateway(String method, String bizContent, String appId, String signAlg,
			String privateKeyPath, String privateKeyPwd, String gatewayUrl, String gatewayPublicKeyPath) throws IOException {
		Map<String, String> params = new TreeMap<String, String>();
		params.put("app_id", appId);
		params.put("method", method);
		params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		params.put("v", "1.0.1");
		params.put("sign_alg", signAlg);
		params.put("biz_content", bizContent);
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (null != e.getValue() && !e.getValue().isEmpty())
				content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
		}
		params.put("sign", sign(content.toString(), signAlg, privateKeyPath, privateKeyPwd));
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (null != e.getValue())
				form.append(form.length() == 0 ? "" : "&").append(e.getKey()).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(gatewayUrl).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(30000);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			in.transferTo(body);
		} finally {
			connection.disconnect();
		}
		return JSONObject.parseObject(body.toString("UTF-8"));
	}

	/** Base64 of the content's signature with the first private key of the PKCS#12 file */
	private static String sign(String content, String signAlg, String path, String password) throws IOException {
		try (InputStream in = new FileInputStream(path)) {
			KeyStore store = KeyStore.getInstance("PKCS12");
			char[] pwd = null == password ? new char[0] : password.toCharArray();
			store.load(in, pwd);
			PrivateKey key = null;
			for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements() && null == key;) {
				String alias = aliases.nextElement();
				if (store.isKeyEntry(alias))
					key = (PrivateKey) store.getKey(alias, pwd);
			}
			if (null == key)
				throw new IOException("no private key in " + path);
			Signature signature = Signature.getInstance(signAlg);
			signature.initSign(key);
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("the merchant key of " + path + " signs nothing: " + e.getMessage(), e);
		}
	}
}
