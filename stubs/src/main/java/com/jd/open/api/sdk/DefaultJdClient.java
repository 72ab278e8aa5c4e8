// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): posts the request's method and parameters to the server address
// of the shop's configuration (serviceUrl, a setting pointed at this machine) and reads the JSON answer into the request's answer class.
package com.jd.open.api.sdk;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.AbstractResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class DefaultJdClient implements JdClient {

	private final String serverUrl;

	private final String accessToken;

	private final String appKey;

	private final String appSecret;

	public DefaultJdClient(String serverUrl, String accessToken, String appKey, String appSecret) {
		this.serverUrl = serverUrl;
		this.accessToken = accessToken;
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	@Override
	public <T extends AbstractResponse> T execute(JdRequest<T> request) throws JdException {
		try {
			String body = "method=" + enc(request.getApiMethod()) + "&access_token=" + enc(accessToken) + "&app_key=" + enc(appKey)
					+ "&360buy_param_json=" + enc(request.getAppJsonParams());
			HttpURLConnection c = (HttpURLConnection) new URL(serverUrl).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = c.getInputStream(); ByteArrayOutputStream buf = new ByteArrayOutputStream()) {
				in.transferTo(buf);
				return JSON.parseObject(buf.toString(StandardCharsets.UTF_8.name()), request.getResponseClass());
			}
		} catch (Exception e) {
			throw new JdException(e);
		}
	}

	private static String enc(String s) throws Exception {
		return null == s ? "" : URLEncoder.encode(s, "UTF-8");
	}
}
