package com.talvibex.laser.bus.ext.data.hl.utils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * JSON posts of the hl bridge, through the client of {@link HttpClientFactory}.
 */
public class HttpUtils {

    /**
     * Posts the JSON text with the given headers (may be null) and returns the answer's text.
     */
    public static String doPostJSON(String url, String json, Map<String, String> headers) throws Exception {
        HttpPost post = new HttpPost(url);
        if (null != headers) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                post.addHeader(e.getKey(), e.getValue());
            }
        }
        post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
        try (CloseableHttpClient client = HttpClientFactory.getHttpClient();
             CloseableHttpResponse response = client.execute(post)) {
            return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        }
    }
}
