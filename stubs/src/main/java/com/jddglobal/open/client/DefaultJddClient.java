// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// posts the request's fields as JSON (biz_content) in an envelope with the app id, sign type and a signature
// (MD5 of biz_content and the md5 salt, or SHA256withRSA with the app's PKCS#8 private key) to the server
// address plus the request's api path, and reads the JSON answer into the request's answer class.
package com.jddglobal.open.client;

import com.alibaba.fastjson.JSON;
import com.jddglobal.open.support.app.AppInfo;
import com.jddglobal.open.support.http.HttpClientConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultJddClient implements JddClient {

	private final String serverUrl;

	private final AppInfo appInfo;

	private final HttpClientConfig httpClientConfig;

	public DefaultJddClient(String serverUrl, AppInfo appInfo, HttpClientConfig httpClientConfig) {
		this.serverUrl = serverUrl;
		this.appInfo = appInfo;
		this.httpClientConfig = httpClientConfig;
	}

	@Override
	public <T extends JddResponse> T execute(JddRequest<T> request) throws Exception {
		String biz = JSON.toJSONString(request);
		Map<String, Object> envelope = new LinkedHashMap<String, Object>();
		envelope.put("app_id", appInfo.getAppId());
		envelope.put("sign_type", appInfo.getSignType());
		envelope.put("encrypt_type", appInfo.getEncryptType());
		envelope.put("timestamp", String.valueOf(System.currentTimeMillis()));
		envelope.put("biz_content", biz);
		envelope.put("sign", sign(biz));
		URL url = new URL(serverUrl.replaceAll("/+$", "") + "/" + request.getApiPath());
		String proxyHost = null == httpClientConfig ? null : httpClientConfig.getProxyHost();
		HttpURLConnection c = (HttpURLConnection) (null == proxyHost || proxyHost.isEmpty() ? url.openConnection()
				: url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, httpClientConfig.getProxyPort()))));
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
		try (OutputStream out = c.getOutputStream()) {
			out.write(JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream(); ByteArrayOutputStream buf = new ByteArrayOutputStream()) {
			in.transferTo(buf);
			return JSON.parseObject(buf.toString(StandardCharsets.UTF_8.name()), request.getResponseClass());
		}
	}

	private String sign(String biz) throws Exception {
		if ("MD5".equalsIgnoreCase(appInfo.getSignType())) {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((biz + appInfo.getMd5Salt()).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : md5) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		}
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(appInfo.getAppPrivateKey()))));
		signature.update(biz.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(signature.sign());
	}
}
