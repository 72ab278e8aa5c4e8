package com.talvibex.laser.service.ext.bus.data.util;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The data bridge's HTTP calls over the shared OkHttp client (OKHttpClientUtil): a GET with a query
 * string and a JSON POST, each with the given headers, answering the reply's text. 218_data's
 * busInvoice (the U9 ERP and the tax cloud) and 220_data's goods pull call it; the POST that names an
 * api code, a bill code and what it is logs the call under them.
 */
public class OkhttpsUtils {

	private static final SupperLogUtil logger = new SupperLogUtil(OkhttpsUtils.class);

	private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

	/** GET url?param (param already joined as k=v&amp;...) with the headers */
	public static String doGet(String url, String param, Map<String, String> heads) throws IOException {
		String full = null == param || param.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + param;
		Request.Builder builder = new Request.Builder().url(full).get();
		return send(builder, heads);
	}

	/** POST the JSON text to url with the headers */
	public static String doPost(String url, String json, Map<String, String> header) throws IOException {
		Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, null == json ? "" : json));
		return send(builder, header);
	}

	/** as {@link #doPost(String, String, Map)}, logging the call under its api code, bill code and name */
	public static String doPost(String url, String json, Map<String, String> header, String apiCode, String billCode, String name)
			throws IOException {
		long start = System.currentTimeMillis();
		String data = doPost(url, json, header);
		logger.info("OkhttpsUtils.doPost." + apiCode, name + "=" + billCode + "=" + (System.currentTimeMillis() - start) + "ms");
		return data;
	}

	private static String send(Request.Builder builder, Map<String, String> heads) throws IOException {
		if (null != heads) {
			for (Map.Entry<String, String> e : heads.entrySet()) {
				if (null != e.getValue())
					builder.addHeader(e.getKey(), e.getValue());
			}
		}
		try (Response response = OKHttpClientUtil.getOkHttpClirnt().newCall(builder.build()).execute()) {
			return null == response.body() ? null : response.body().string();
		}
	}
}
