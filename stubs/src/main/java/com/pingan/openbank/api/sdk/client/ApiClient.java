// Stand-in for the Ping An bank open-banking SDK (com.pingan.openbank.api.sdk, a vendor download, not on Maven
// Central): the client made from the channel's SDK properties file; invoke posts the request's body as JSON to the
// file's address (key "baseUrl") plus the interface name and gives back the answer's status and text.
package com.pingan.openbank.api.sdk.client;

import com.alibaba.fastjson.JSON;
import com.pingan.openbank.api.sdk.common.http.HttpResult;
import com.pingan.openbank.api.sdk.entity.SdkRequest;
import com.pingan.openbank.api.sdk.exception.OpenBankSdkException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ApiClient {

	private final String baseUrl;

	private ApiClient(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public static ApiClient getInstance(String path) throws OpenBankSdkException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			properties.load(in);
		} catch (Exception e) {
			throw new OpenBankSdkException("cannot read " + path, e);
		}
		if (null == properties.getProperty("baseUrl")) {
			throw new OpenBankSdkException("baseUrl missing in " + path, null);
		}
		return new ApiClient(properties.getProperty("baseUrl"));
	}

	public Object invoke(SdkRequest request) throws OpenBankSdkException {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(baseUrl.replaceAll("/+$", "") + "/" + request.getInterfaceName()).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(JSON.toJSONString(request.getBody()).getBytes(StandardCharsets.UTF_8));
			}
			HttpResult result = new HttpResult();
			result.setCode(c.getResponseCode());
			try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
					ByteArrayOutputStream buf = new ByteArrayOutputStream()) {
				if (null != in) {
					in.transferTo(buf);
				}
				result.setData(buf.toString(StandardCharsets.UTF_8.name()));
			}
			return result;
		} catch (Exception e) {
			throw new OpenBankSdkException("invoke " + request.getInterfaceName(), e);
		}
	}
}
