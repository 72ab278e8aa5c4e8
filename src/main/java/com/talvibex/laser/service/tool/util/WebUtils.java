package com.talvibex.laser.service.tool.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain HTTP calls (java.net), UTF-8.
 */
public class WebUtils {

	private static final String DEFAULT_CHARSET = "UTF-8";
	/** Connect timeout of {@link #doGet(String, Map)}, ms. */
	private static final int DEFAULT_CONNECT_TIMEOUT = 3000;
	/** Read timeout of {@link #doGet(String, Map)}, ms. */
	private static final int DEFAULT_READ_TIMEOUT = 15000;

	private WebUtils() {
	}

	/**
	 * GET with the default timeouts; see {@link #doGet(String, Map, int, int)}.
	 */
	public static String doGet(String url, Map<String, String> params) throws IOException {
		return doGet(url, params, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT);
	}

	/** GET with the default timeouts; the third argument (a charset) is not used, UTF-8 is. */
	public static String doGet(String url, Map<String, String> params, String charset) throws IOException {
		return doGet(url, params);
	}

	/**
	 * GET of the url with the params (URL-encoded, appended to the url's query; may be null) and
	 * the timeouts in ms. Returns the body as text in the response's charset (UTF-8 when not
	 * given); throws IOException on connection failure or an HTTP status of 400 and above (the
	 * message holds the status and the error body).
	 */
	public static String doGet(String url, Map<String, String> params, int connectTimeout, int readTimeout)
			throws IOException {
		String query = buildQuery(params);
		String fullUrl = url;
		if (StringUtils.isNotBlank(query)) {
			fullUrl = url + (url.indexOf('?') >= 0 ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(fullUrl).openConnection();
		try {
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setDoInput(true);
			conn.setRequestProperty("Accept", "text/plain,application/json,application/xml,text/html,*/*");
			conn.setRequestProperty("Accept-Charset", DEFAULT_CHARSET);
			int status = conn.getResponseCode();
			String charset = getResponseCharset(conn.getContentType());
			if (status >= 400) {
				InputStream es = conn.getErrorStream();
				String error = null == es ? "" : read(es, charset);
				throw new IOException("HTTP " + status + " " + conn.getResponseMessage() + " from " + url
						+ (error.isEmpty() ? "" : ": " + error));
			}
			return read(conn.getInputStream(), charset);
		} finally {
			conn.disconnect();
		}
	}

	/** The params as "k1=v1&k2=v2", keys and values URL-encoded in UTF-8; null values are left out. */
	private static String buildQuery(Map<String, String> params) throws IOException {
		if (null == params || params.isEmpty()) {
			return null;
		}
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (StringUtils.isEmpty(entry.getKey()) || null == entry.getValue()) {
				continue;
			}
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(entry.getKey(), DEFAULT_CHARSET)).append('=')
					.append(URLEncoder.encode(entry.getValue(), DEFAULT_CHARSET));
		}
		return query.toString();
	}

	private static String getResponseCharset(String contentType) {
		if (StringUtils.isNotBlank(contentType)) {
			for (String param : contentType.split(";")) {
				param = param.trim();
				if (param.toLowerCase().startsWith("charset=")) {
					String cs = param.substring("charset=".length()).trim().replace("\"", "");
					if (StringUtils.isNotBlank(cs)) {
						return cs;
					}
				}
			}
		}
		return DEFAULT_CHARSET;
	}

	private static String read(InputStream in, String charset) throws IOException {
		try (InputStream is = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			try {
				return out.toString(charset);
			} catch (java.io.UnsupportedEncodingException e) {
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		}
	}

	/**
	 * Multipart POST (322_file PgUtils): the params as form fields, the fileParams as file parts
	 * (each FileItem's name and bytes), the timeouts in ms; protocol is the TLS protocol of an
	 * https url (null: the default). Returns the body as text; throws IOException on connection
	 * failure or an HTTP status of 400 and above.
	 */
	public static String doPost(String url, Map<String, String> params, Map<String, FileItem> fileParams,
			int connectTimeout, int readTimeout, String protocol) throws IOException {
		return doPost(url, params, fileParams, connectTimeout, readTimeout, protocol, null);
	}

	private static String doPost(String url, Map<String, String> params, Map<String, FileItem> fileParams,
			int connectTimeout, int readTimeout, String protocol, String authorization) throws IOException {
		String boundary = "----laser" + System.currentTimeMillis();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (conn instanceof javax.net.ssl.HttpsURLConnection && StringUtils.isNotBlank(protocol)) {
				try {
					javax.net.ssl.SSLContext ctx = javax.net.ssl.SSLContext.getInstance(protocol);
					ctx.init(null, null, null);
					((javax.net.ssl.HttpsURLConnection) conn).setSSLSocketFactory(ctx.getSocketFactory());
				} catch (java.security.GeneralSecurityException e) {
					throw new IOException(e);
				}
			}
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			if (StringUtils.isNotBlank(authorization)) {
				conn.setRequestProperty("Authorization", authorization);
			}
			try (java.io.OutputStream out = conn.getOutputStream()) {
				if (null != params) {
					for (Map.Entry<String, String> entry : params.entrySet()) {
						if (StringUtils.isEmpty(entry.getKey()) || null == entry.getValue()) {
							continue;
						}
						out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
								+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(DEFAULT_CHARSET));
					}
				}
				if (null != fileParams) {
					for (Map.Entry<String, FileItem> entry : fileParams.entrySet()) {
						FileItem item = entry.getValue();
						if (null == item) {
							continue;
						}
						String mime = StringUtils.isBlank(item.getMimeType()) ? "application/octet-stream" : item.getMimeType();
						out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
								+ "\"; filename=\"" + item.getFileName() + "\"\r\nContent-Type: " + mime + "\r\n\r\n")
										.getBytes(DEFAULT_CHARSET));
						if (null != item.getContent()) {
							out.write(item.getContent());
						}
						out.write("\r\n".getBytes(DEFAULT_CHARSET));
					}
				}
				out.write(("--" + boundary + "--\r\n").getBytes(DEFAULT_CHARSET));
			}
			int status = conn.getResponseCode();
			String charset = getResponseCharset(conn.getContentType());
			if (status >= 400) {
				InputStream es = conn.getErrorStream();
				String error = null == es ? "" : read(es, charset);
				throw new IOException("HTTP " + status + " " + conn.getResponseMessage() + " from " + url
						+ (error.isEmpty() ? "" : ": " + error));
			}
			return read(conn.getInputStream(), charset);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Form POST (356_job's scheduled calls): the params URL-encoded as the body
	 * (application/x-www-form-urlencoded; may be null), the timeouts in ms. Returns the body as text;
	 * throws IOException on connection failure or an HTTP status of 400 and above.
	 */
	public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout)
			throws IOException {
		String query = buildQuery(params);
		byte[] body = null == query ? new byte[0] : query.getBytes(DEFAULT_CHARSET);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestProperty("Accept", "text/plain,application/json,application/xml,text/html,*/*");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + DEFAULT_CHARSET);
			conn.getOutputStream().write(body);
			int status = conn.getResponseCode();
			String charset = getResponseCharset(conn.getContentType());
			if (status >= 400) {
				InputStream es = conn.getErrorStream();
				String error = null == es ? "" : read(es, charset);
				throw new IOException("HTTP " + status + " " + conn.getResponseMessage() + " from " + url
						+ (error.isEmpty() ? "" : ": " + error));
			}
			return read(conn.getInputStream(), charset);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * POST of the given body bytes (UTF-8 text) with the content type ctype (256_fulijin's
	 * recharge), the timeouts in ms; otherwise as {@link #doPost(String, Map, int, int)}.
	 */
	public static String doPost(String url, String ctype, byte[] content, int connectTimeout, int readTimeout)
			throws IOException {
		return com.talvibex.laser.service.exdate.utils.WebUtils.post(url, new String(content, DEFAULT_CHARSET), ctype,
				connectTimeout, readTimeout, null);
	}

	/**
	 * Form POST (104_webshop's SFA push) with the token as "Authorization: Bearer token"; otherwise as
	 * {@link #doPost(String, Map, int, int)}.
	 */
	public static String doPost(String url, Map<String, String> params, String token, int connectTimeout,
			int readTimeout) throws IOException {
		Map<String, String> headers = new java.util.HashMap<String, String>();
		headers.put("Authorization", "Bearer " + token);
		return com.talvibex.laser.service.exdate.utils.WebUtils.post(url, buildQuery(params),
				"application/x-www-form-urlencoded;charset=" + DEFAULT_CHARSET, connectTimeout, readTimeout, headers);
	}

	/**
	 * POST of the params as form fields (multipart, no files), with the timeouts in ms and the
	 * Authorization header (its callers give "Basic ..." or null: 238_be's and 254_elm's token calls).
	 */
	public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout,
			String authorization) throws IOException {
		return doPost(url, params, null, connectTimeout, readTimeout, null, authorization);
	}

	/**
	 * POST of the params as a JSON body (375_miniprogramservice), the headers (may be null) added to
	 * the request, the timeouts in ms. Returns the body as text; throws IOException on connection
	 * failure or an HTTP status of 400 and above.
	 */
	public static String doPostJson(String url, Map<String, ?> params, int connectTimeout, int readTimeout,
			Map<String, String> headers) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json;charset=" + DEFAULT_CHARSET);
			if (null != headers) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					conn.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}
			String body = null == params ? "{}" : JsonUtil.buildNormalBinder().toJson(params);
			try (java.io.OutputStream out = conn.getOutputStream()) {
				out.write(body.getBytes(DEFAULT_CHARSET));
			}
			int status = conn.getResponseCode();
			String charset = getResponseCharset(conn.getContentType());
			if (status >= 400) {
				InputStream es = conn.getErrorStream();
				String error = null == es ? "" : read(es, charset);
				throw new IOException("HTTP " + status + " " + conn.getResponseMessage() + " from " + url
						+ (error.isEmpty() ? "" : ": " + error));
			}
			return read(conn.getInputStream(), charset);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * POST of the params as a JSON body (445_qywx), the timeouts in ms; see
	 * {@link #doPostJson(String, Map, int, int, Map)}.
	 */
	public static String doPostByJson(String url, Map<String, ?> params, int connectTimeout, int readTimeout)
			throws IOException {
		return doPostJson(url, params, connectTimeout, readTimeout, null);
	}

	// 412-420_pm (PmBiddingInformationServiceImpl)
	/** JSON POST without extra headers; see {@link #doPostJson(String, Map, int, int, Map)}. */
	public static String doPostJson(String url, Map<String, ?> params, int connectTimeout, int readTimeout)
			throws IOException {
		return doPostJson(url, params, connectTimeout, readTimeout, null);
	}

	/** Form POST sent with the given User-Agent; otherwise as {@link #doPost(String, Map, int, int)}. */
	public static String doPostY(String url, Map<String, String> params, int connectTimeout, int readTimeout,
			String userAgent) throws IOException {
		String query = buildQuery(params);
		byte[] body = null == query ? new byte[0] : query.getBytes(DEFAULT_CHARSET);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestProperty("User-Agent", userAgent);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + DEFAULT_CHARSET);
			conn.getOutputStream().write(body);
			int status = conn.getResponseCode();
			String charset = getResponseCharset(conn.getContentType());
			if (status >= 400) {
				throw new IOException("HTTP " + status + " " + conn.getResponseMessage() + " from " + url);
			}
			return read(conn.getInputStream(), charset);
		} finally {
			conn.disconnect();
		}
	}
}
