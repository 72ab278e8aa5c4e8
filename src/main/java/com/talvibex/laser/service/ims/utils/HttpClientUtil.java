package com.talvibex.laser.service.ims.utils;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Posts to the CDP open api addresses (cdp_open_api_url): the POS order list (no body, its query
 * in the address) and the member push (a JSON body); answers the response body.
 */
public class HttpClientUtil {

	public static String sendPostForJson(URI uri) throws IOException {
		return sendPostForJson(uri, null);
	}

	public static String sendPostForJson(URI uri, String json) throws IOException {
		HttpPost post = new HttpPost(uri);
		if (json != null) {
			post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
		}
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
		}
	}
}
