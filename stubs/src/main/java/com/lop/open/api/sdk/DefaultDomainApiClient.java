// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the client: POSTs a request's body as JSON to the server address and the api's path, with the plugins' credentials as headers, and reads the answer.
package com.lop.open.api.sdk;

import com.alibaba.fastjson.JSON;
import com.lop.open.api.sdk.plugin.LopPlugin;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DefaultDomainApiClient {

	private final String serverUrl;

	private final int connectTimeout;

	private final int readTimeout;

	public DefaultDomainApiClient(String serverUrl, int connectTimeout, int readTimeout) {
		this.serverUrl = serverUrl;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public <T extends LopResponse> T execute(LopRequest<T> request) throws LopException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + request.getApiMethod()).openConnection();
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
			for (LopPlugin plugin : request.getLopPlugins()) {
				conn.setRequestProperty("LOP-APP-KEY", plugin.getAppKey());
				conn.setRequestProperty("LOP-ACCESS-TOKEN", plugin.getAccessToken());
			}
			try (OutputStream out = conn.getOutputStream()) {
				out.write(JSON.toJSONString(request.getBody()).getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				for (int n; (n = in.read(b)) > 0;)
					buf.write(b, 0, n);
				return JSON.parseObject(new String(buf.toByteArray(), StandardCharsets.UTF_8), request.getResponseClass());
			}
		} catch (IOException e) {
			throw new LopException(serverUrl + request.getApiMethod(), e);
		}
	}
}
