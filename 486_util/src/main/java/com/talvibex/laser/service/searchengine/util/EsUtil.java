/*
 * Sends JSON requests to an Elasticsearch-style HTTP endpoint whose base address comes from the
 * "url" key of the "search" resource bundle. Each method builds its address as
 * base/data-type/type/ plus "_search" or a document id, so data="orders", type="item" gives
 * base/orders-item/item/_search. The two query methods log any failure and return null, while the
 * insert method logs and rethrows it. The methods share only the static logger, and each call
 * opens and closes its own connection.
 */
package com.talvibex.laser.service.searchengine.util;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ResourceBundle;

public class EsUtil {
	
	private static final SupperLogUtil logger = new SupperLogUtil(EsUtil.class);
	
	
	
	/**
	 * 
	* @Title: httpUrlPoolGet 
	* @Description: 通过 WebUtils 以 POST JSON 方式执行 ES 查询
	* @param data
	* @param type
	* @param queryParamJson
	* @return String    查询结果，失败时为 null
	* @throws IOException
	 */
	public static String httpUrlPoolGet(String data, String type, String queryParamJson) throws IOException {
		// Starts empty, so if the bundle lookup fails no path is appended and the empty address is
		// passed to WebUtils as is.
		String searchurl = "";
		BufferedReader br = null;
		OutputStream out = null;
		HttpURLConnection conn = null;

		logger.debug("esEsUtil", "httpUrlPoolGet method, data:" + data + ", type:" + type + ", queryParamJson:" + queryParamJson);

		try {
			// Wrapped on its own so a missing bundle or key is only logged and the method goes on
			// with the empty address instead of throwing.
			ResourceBundle resourceBundle = RegeditUtil.getResourceBundle("search", "appres.path", "");
			searchurl = resourceBundle.getString("url");
		} catch (Exception e) {
			logger.error("EsUtil.httpUrlGet.e1", e);
		}

		if (StringUtils.isNotBlank(searchurl)) {
			searchurl = searchurl + "/" + data + "-" + type + "/" + type + "/_search";
			logger.debug("esEsUtil.httpUrlPoolGet", "searchurl:" + searchurl);
		}

		// A null query becomes "" so WebUtils always gets a non-null body.
		if (null == queryParamJson)
			queryParamJson = "";

		try {
			// Any exception from the call is logged with the address and ends in the null return
			// below, so callers must check for null rather than catch.
			return WebUtils.processPostJson(searchurl, queryParamJson);

		} catch (Exception e) {
			logger.error("EsUtil.httpUrlGet.e", searchurl, e);

		} finally {
			if (out != null)
				out.close();

			if (br != null)
				br.close();

			if (conn != null)
				conn.disconnect();
		}

		return null;
	}
	
	/**
	 * Builds the same address as httpUrlPoolGet but sends the query itself over an
	 * HttpURLConnection with method GET and a JSON body, returning the response text or null on
	 * any failure.
	 */
	public static String httpUrlGet(String data, String type, String queryParamJson) throws IOException {
		String searchurl = "";
		String method = "GET";
		BufferedReader br = null;
		OutputStream out = null;
		HttpURLConnection conn = null;

		try {
			ResourceBundle resourceBundle = RegeditUtil.getResourceBundle("search", "appres.path", "");
			searchurl = resourceBundle.getString("url");
		} catch (Exception e) {
			logger.error("EsUtil.httpUrlGet.e1", e);
		}

		if (StringUtils.isNotBlank(searchurl)) {
			searchurl = searchurl + "/" + data + "-" + type + "/" + type + "/_search";
			logger.info("EsUtil.httpUrlGet.searchurl", searchurl);
		}

		StringBuilder resultBuilder = new StringBuilder();

		if (null == queryParamJson)
			queryParamJson = "";

		try {

			// An empty address, left by a failed lookup, makes the URL constructor throw, which
			// the catch below turns into a null return.
			URL url = new URL(searchurl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod(method.toUpperCase());
			conn.setRequestProperty("Content-Type", "application/json");
			// Length is taken from the UTF-8 bytes, the same bytes written below, so header and
			// body agree.
			conn.setRequestProperty("Content-Length", Integer.toString(queryParamJson.getBytes(StandardCharsets.UTF_8).length));
			conn.setRequestProperty("Content-Language", "zh-cn");
			conn.setUseCaches(false);
			conn.setDoOutput(true);

			// A blank query writes no body, so only the headers are sent.
			if (StringUtils.isNotBlank(queryParamJson)) {
				out = conn.getOutputStream();
				out.write(queryParamJson.getBytes(StandardCharsets.UTF_8));
			}

			br = new BufferedReader(new InputStreamReader((conn.getInputStream()), StandardCharsets.UTF_8));
			String line;
			while ((line = br.readLine()) != null) {
				resultBuilder.append(line);
				// Each line is followed by '\r', so a response "a\nb" comes back as "a\rb\r".
				resultBuilder.append('\r');
			}
			return resultBuilder.toString();

		} catch (Exception e) {
			logger.error("EsUtil.httpUrlGet.e", searchurl, e);

		} finally {
			if (out != null)
				out.close();

			if (br != null)
				br.close();

			if (conn != null)
				conn.disconnect();
		}

		return null;
	}

	/**
	 * Writes one document at base/data-type/type/id with the caller's HTTP method and returns
	 * nothing; every failure is logged and rethrown.
	 */
	public static void httpUrlInsert(String dataParamJson, String method, String data, String type, String id) throws Exception {
		HttpURLConnection conn = null;
		OutputStream out = null;
		BufferedReader br = null;
		StringBuilder resultBuilder = new StringBuilder();

		if (null == dataParamJson)
			dataParamJson = "";

		try {
			ResourceBundle resourceBundle = RegeditUtil.getResourceBundle("search", "appres.path", "");

			String searchurl = "";

			try {
				searchurl = resourceBundle.getString("url");
			} catch (Exception e) {
				logger.error("httpUrlInsert resourceBundle.getString() Exception:", e.getMessage(), e);
			}

			if (StringUtils.isNotBlank(searchurl)) {
				searchurl = searchurl + "/" + data + "-" + type + "/" + type + "/" + id;
			}

			// "update" in any case is rewritten to a POST on id/_update; a null method throws
			// NullPointerException here, which the generic catch logs and rethrows.
			if ("UPDATE".equals(method.toUpperCase())) {
				method = "POST";
				searchurl = searchurl + "/_update";
			}

			URL url = new URL(searchurl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod(method.toUpperCase());
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			conn.setRequestProperty("Content-Length", Integer.toString(dataParamJson.getBytes(StandardCharsets.UTF_8).length));
			conn.setRequestProperty("Content-Language", "zh-CN,zh;q=0.8,zh-TW;q=0.7,zh-HK;q=0.5,en-US;q=0.3,en;q=0.2");
			conn.setUseCaches(false);
			conn.setDoOutput(true);

			if (StringUtils.isNotBlank(dataParamJson)) {
				out = conn.getOutputStream();
				out.write(dataParamJson.getBytes(StandardCharsets.UTF_8));
			}

			// Unlike httpUrlGet, this reader uses the platform default charset.
			br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
			String line;
			while ((line = br.readLine()) != null) {
				resultBuilder.append(line);
				resultBuilder.append('\r');
			}

			// Runs only after the body has been read; a non-2xx status normally makes
			// getInputStream throw first, so that case ends in the generic catch below, which logs
			// and rethrows.
			if (conn.getResponseCode() != 200 && conn.getResponseCode() != 201) {
				throw new ApiException("Failed : HTTP error code : " + conn.getResponseCode());
			}
			logger.info("=======getResponseCode 200==========");

		} catch (ApiException ae) {
			logger.error("es", ae.getMessage(), ae);
			throw ae;

		} catch (Exception e) {
			logger.error("es", e.getMessage(), e);
			throw e;

		} finally {
			// Runs on success and on failure, closing the stream, the reader and then the
			// connection.
			if (out != null)
				out.close();

			if (br != null)
				br.close();

			if (conn != null)
				conn.disconnect();
		}
	}
}
