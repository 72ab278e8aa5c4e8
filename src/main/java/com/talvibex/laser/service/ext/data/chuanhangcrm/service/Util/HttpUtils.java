package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * The POST 309_service's travel platform calls send (user sync, ticket, order search, pay notice):
 * the body as UTF-8 text with the headers given; the caller reads the answer's entity. 308_service's card service
 * posts JSON (doPostJSON; the tenant code it passes is not sent) and gets with query parameters (doGetWithQuery),
 * reading the answer's body as text.
 */
public class HttpUtils {

	public static HttpResponse doPost(String url, Map<String, String> headers, String body) throws Exception {
		HttpPost request = new HttpPost(url);
		if (headers != null) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				request.addHeader(e.getKey(), e.getValue());
			}
		}
		if (body != null) {
			request.setEntity(new StringEntity(body, "utf-8"));
		}
		return HttpClients.createDefault().execute(request);
	}

	public static String doPostJSON(String url, String json, String tenantCode) throws Exception {
		HttpPost request = new HttpPost(url);
		request.setEntity(new StringEntity(json, "utf-8"));
		request.addHeader("Content-Type", "application/json;charset=UTF-8");
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(request)) {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}

	public static String doGetWithQuery(String url, Map<String, String> query, Map<String, String> headers) throws Exception {
		URIBuilder uri = new URIBuilder(url);
		if (query != null) {
			for (Map.Entry<String, String> e : query.entrySet()) {
				uri.addParameter(e.getKey(), e.getValue());
			}
		}
		HttpGet request = new HttpGet(uri.build());
		if (headers != null) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				request.addHeader(e.getKey(), e.getValue());
			}
		}
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(request)) {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}
}
