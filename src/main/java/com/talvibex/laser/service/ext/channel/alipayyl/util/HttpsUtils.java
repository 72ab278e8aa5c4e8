/*
 * Sends the given pairs as one UTF-8 URL-encoded form POST, opening a fresh default HTTP client
 * for each call and closing both the response and the client before returning.
 */
package com.talvibex.laser.service.ext.channel.alipayyl.util;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Posts a form to the channel's address (HttpClientUtil.doPost); the answer's text, or null when
 * the post fails.
 */
public class HttpsUtils {

	private static final SupperLogUtil logger = new SupperLogUtil(HttpsUtils.class);

	public String doPost(String url, Map<String, String> params) {
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		// A null map throws here, before the try block, so the caller gets the exception rather
		// than null.
		for (Map.Entry<String, String> e : params.entrySet())
			form.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		HttpPost post = new HttpPost(url);
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			try (CloseableHttpResponse response = client.execute(post)) {
				// The body is returned whatever the HTTP status code, so an error page reaches the
				// caller as ordinary text.
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			// Every exception inside the try is logged with the URL and turned into null.
			logger.error("HttpsUtils.doPost", url, e);
			return null;
		}
	}
}
