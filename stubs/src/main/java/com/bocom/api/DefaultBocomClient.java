// Stands in for BOCOM's open-platform SDK (com.bocom.api, not on Maven Central): posts a request's
// business content as JSON to its service URL, with the app id, the call's id, a timestamp and a
// SHA256withRSA sign (the app's Base64 PKCS#8 private key) over the content; the answer's JSON is
// bound to the request's response class. The bank's public key is kept for the answer's sign,
// which this stand-in does not check.
package com.bocom.api;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import com.alibaba.fastjson.JSON;

public class DefaultBocomClient {

	private final String appId;
	private final String privateKey;
	private final String publicKey;

	public DefaultBocomClient(String appId, String privateKey, String publicKey) {
		this.appId = appId;
		this.privateKey = privateKey;
		this.publicKey = publicKey;
	}

	public <T extends BocomResponse> T execute(BocomRequest<T> request, String msgId) throws Exception {
		String content = JSON.toJSONString(request.getBizContent());
		String timestamp = String.valueOf(System.currentTimeMillis());
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey))));
		signature.update((appId + msgId + timestamp + content).getBytes(StandardCharsets.UTF_8));
		String body = "app_id=" + enc(appId) + "&msg_id=" + enc(msgId) + "&timestamp=" + timestamp + "&biz_content="
				+ enc(content) + "&sign=" + enc(Base64.getEncoder().encodeToString(signature.sign()));
		HttpURLConnection conn = (HttpURLConnection) new URL(request.getServiceUrl()).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			conn.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
			if (conn.getResponseCode() >= 400) {
				throw new Exception("HTTP " + conn.getResponseCode() + " from " + request.getServiceUrl());
			}
			String answer = new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			return JSON.parseObject(answer, request.getResponseClass());
		} finally {
			conn.disconnect();
		}
	}

	private static String enc(String s) throws Exception {
		return URLEncoder.encode(null == s ? "" : s, "UTF-8");
	}
}
