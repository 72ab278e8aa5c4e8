/*
 * Shares one pooled Apache HttpClient, built when the class loads, across all callers. getRequest
 * and both postRequest overloads only build the request and hand it to execute, which adds the
 * Basic header, sends the request and reads the whole body. Reading the entity to the end and
 * closing the response inside try-with-resources is what returns each connection to the pool for
 * reuse.
 */
package com.talvibex.laser.service.searchengine.util;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * Pooled HTTP calls to the search cluster: GET a url, POST a JSON body; the answer body comes back
 * as text whatever the status (the search answers its errors as JSON). input is "user:password"
 * for Basic authentication, blank for none.
 */
public class HttpClientPoolHelper {

	private static final SupperLogUtil logger = new SupperLogUtil(HttpClientPoolHelper.class);
	private static final String JSON_TYPE = "application/json;charset=UTF-8";
	private static final HttpClientPoolHelper instance = new HttpClientPoolHelper();

	private final CloseableHttpClient httpClient;

	private HttpClientPoolHelper() {
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
		// At most 50 open connections in total and 20 to any one host and port; a 21st concurrent
		// call to one node waits for a free connection up to the 10 s request timeout, then fails.
		cm.setMaxTotal(50);
		cm.setDefaultMaxPerRoute(20);
		RequestConfig config = RequestConfig.custom().setConnectTimeout(10000).setSocketTimeout(30000)
				.setConnectionRequestTimeout(10000).build();
		httpClient = HttpClients.custom().setConnectionManager(cm).setDefaultRequestConfig(config).build();
	}

	public static HttpClientPoolHelper getInstance() {
		return instance;
	}

	public String getRequest(String url, String input) throws IOException {
		return execute(new HttpGet(url), input);
	}

	public String postRequest(String url, String body, String input) throws IOException {
		return postRequest(url, body, JSON_TYPE, input);
	}

	public String postRequest(String url, String body, String contentType, String input) throws IOException {
		HttpPost post = new HttpPost(url);
		// A null body is sent as an empty entity, and the text is encoded as UTF-8 whatever
		// charset contentType names.
		StringEntity entity = new StringEntity(null == body ? "" : body, StandardCharsets.UTF_8);
		entity.setContentType(contentType);
		post.setEntity(entity);
		return execute(post, input);
	}

	private String execute(HttpRequestBase request, String input) throws IOException {
		if (StringUtils.isNotBlank(input)) {
			request.setHeader("Authorization",
					"Basic " + Base64.encodeBase64String(input.getBytes(StandardCharsets.UTF_8)));
		}
		try (CloseableHttpResponse response = httpClient.execute(request)) {
			if (null == response.getEntity()) {
				return null;
			}
			// UTF-8 is used only when the reply's Content-Type names no charset.
			String text = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			// The status only reaches the debug log; nothing here branches on it.
			logger.debug("es.HttpClientPoolHelper.status", response.getStatusLine().getStatusCode());
			return text;
		}
	}
}
