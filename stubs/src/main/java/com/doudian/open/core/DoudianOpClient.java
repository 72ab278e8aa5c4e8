// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): posts
// one call to <doudian.open-request-url>/<method with dots as slashes> as a form (app_key, method, access_token,
// param_json in snake_case, timestamp, v, sign_method, sign: HMAC-SHA256 of the sorted pairs wrapped in the secret)
// and returns the answer's text.
package com.doudian.open.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.doudian.open.exception.DoudianOpException;

public class DoudianOpClient {

	private static final SerializeConfig SNAKE = new SerializeConfig();

	private static final ParserConfig SNAKE_IN = new ParserConfig();

	static {
		SNAKE.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
		SNAKE_IN.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
	}

	/** the answer's text read into the call's response class (snake_case names) */
	public static <R> R read(String text, Class<R> responseClass) {
		return JSON.parseObject(text, responseClass, SNAKE_IN);
	}

	public static String post(String method, String accessToken, Object param) {
		String url = GlobalConfig.getOpenRequestUrl() + "/" + method.replace('.', '/');
		try {
			Map<String, String> form = new TreeMap<String, String>();
			form.put("app_key", String.valueOf(GlobalConfig.getAppKey()));
			form.put("method", method);
			form.put("param_json", JSON.toJSONString(param, SNAKE));
			form.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			form.put("v", "2");
			StringBuilder plain = new StringBuilder();
			for (Map.Entry<String, String> e : form.entrySet()) {
				plain.append(e.getKey()).append(e.getValue());
			}
			String secret = String.valueOf(GlobalConfig.getAppSecret());
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			StringBuilder sign = new StringBuilder();
			for (byte b : mac.doFinal((secret + plain + secret).getBytes(StandardCharsets.UTF_8))) {
				sign.append(String.format("%02x", b));
			}
			form.put("sign_method", "hmac-sha256");
			form.put("sign", sign.toString());
			if (null != accessToken) {
				form.put("access_token", accessToken);
			}
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : form.entrySet()) {
				body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				for (int n; (n = in.read(b)) > 0;)
					buf.write(b, 0, n);
				return new String(buf.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			throw new DoudianOpException(url, e);
		}
	}
}
