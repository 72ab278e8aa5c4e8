/*
 * Gives the ucc adapters one entry point for HTTP calls by passing each request on to shared
 * WebUtils classes in two other packages, and builds URL query strings itself. The form-post and
 * GET methods go to the tool package. The JSON and XML posts go to the exdate package, with a
 * header map built from an optional bearer token.
 */
package com.talvibex.laser.service.adapter.ucc.utils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import com.talvibex.laser.service.tool.util.FileItem;

/** The ucc bridges' HTTP calls: form posts, GETs, JSON and XML posts (on the shared WebUtils). */
public class WebUtils {

	public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout)
			throws IOException {
		return com.talvibex.laser.service.tool.util.WebUtils.doPost(url, params, connectTimeout, readTimeout);
	}

	public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout,
			String protocol) throws IOException {
		return com.talvibex.laser.service.tool.util.WebUtils.doPost(url, params, connectTimeout, readTimeout, protocol);
	}

	public static String doPost(String url, Map<String, String> params, Map<String, FileItem> fileParams,
			int connectTimeout, int readTimeout) throws IOException {
		// The shared overload takes one more trailing argument, which is passed here as null; the
		// request still carries both the form fields and the files.
		return com.talvibex.laser.service.tool.util.WebUtils.doPost(url, params, fileParams, connectTimeout,
				readTimeout, null);
	}

	/** GET with the params as query; the third argument (a charset) is not used, UTF-8 is. */
	public static String doGet(String url, Map<String, String> params, String charset) throws IOException {
		return com.talvibex.laser.service.tool.util.WebUtils.doGet(url, params);
	}

	/** POST of the map as JSON; a token goes as "Authorization: Bearer token". */
	public static String doPostByJson(String url, Map<String, ?> params, int connectTimeout, int readTimeout,
			String token) throws IOException {
		return com.talvibex.laser.service.exdate.utils.WebUtils.doPostByJson(url, params, connectTimeout,
				readTimeout, headers(token));
	}

	public static String doPostByXml(String url, String xml, int connectTimeout, int readTimeout, String token)
			throws IOException {
		return com.talvibex.laser.service.exdate.utils.WebUtils.doPostByXml(url, xml, connectTimeout, readTimeout,
				headers(token));
	}

	/**
	 * Joins the entries as key=value pairs with '&' and skips any entry whose key or value is
	 * null. Only values are URL-encoded with the given charset; keys go in unchanged, and pair
	 * order follows the map's iteration. Example with UTF-8: {a="x y", b=null} gives "a=x+y".
	 */
	public static String buildQuery(Map<String, String> params, String charset) throws IOException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (null == entry.getKey() || null == entry.getValue()) {
				continue;
			}
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), charset));
		}
		return query.toString();
	}

	/**
	 * Returns null rather than an empty map when there is no token, so the JSON and XML posts then
	 * get no header map at all.
	 */
	private static Map<String, String> headers(String token) {
		if (null == token) {
			return null;
		}
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Authorization", "Bearer " + token);
		return headers;
	}
}
