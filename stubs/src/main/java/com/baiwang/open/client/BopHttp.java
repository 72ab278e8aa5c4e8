// Part of the stand-in for the Baiwang open-platform SDK (com.baiwang.open.*, not served by Maven Central):
// posts a JSON body to the platform and reads its answer {"success":true,"response":...} or
// {"success":false,"errorResponse":{"code","message","subCode","subMessage"}} (thrown as BWOpenException).
package com.baiwang.open.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baiwang.open.exception.BWOpenException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class BopHttp {

	private BopHttp() {
	}

	/** the answer's "response" object; an answer without success is thrown */
	public static JSONObject post(String url, Object body) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
			}
			int status = conn.getResponseCode();
			InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			if (null != in) {
				try (InputStream is = in) {
					is.transferTo(buf);
				}
			}
			String text = buf.toString(StandardCharsets.UTF_8.name());
			JSONObject answer = text.isEmpty() ? null : JSON.parseObject(text);
			if (null == answer)
				throw new BWOpenException(String.valueOf(status), "http " + status, "isp.http", "no answer");
			if (!answer.getBooleanValue("success")) {
				JSONObject err = answer.getJSONObject("errorResponse");
				if (null == err)
					err = new JSONObject();
				throw new BWOpenException(err.getString("code"), err.getString("message"), err.getString("subCode"), err.getString("subMessage"));
			}
			return answer.getJSONObject("response");
		} catch (BWOpenException e) {
			throw e;
		} catch (Exception e) {
			throw new BWOpenException("0", e.getMessage(), "isp.io", String.valueOf(e));
		}
	}
}
