package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;

/**
 * The POST 309_service's travel platform calls send (user sync, ticket, order search, pay notice):
 * the body as UTF-8 text with the headers given; the caller reads the answer's entity.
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
}
