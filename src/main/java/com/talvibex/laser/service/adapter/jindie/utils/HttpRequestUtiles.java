package com.talvibex.laser.service.adapter.jindie.utils;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Posts a JSON body to the ERP gateway (its address + the api path) and gives the answer text.
 */
public class HttpRequestUtiles {

	public static String httpPost(String path, String json, String url) throws Exception {
		try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
			HttpPost post = new HttpPost(url + path);
			post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
			try (CloseableHttpResponse response = httpclient.execute(post)) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		}
	}
}
