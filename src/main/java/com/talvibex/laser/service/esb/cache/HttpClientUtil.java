/*
 * Sends HTTP POST requests with Apache HttpClient and returns the response body decoded as UTF-8
 * text. invokePost turns a map into a JSON string with fastjson and hands it to postFormData,
 * which performs the request.
 */
package com.talvibex.laser.service.esb.cache;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * The map is sent as the request body, not as HTTP headers; for example, a map holding a=1 is
     * posted as the body {"a":1}.
     */
    public static String invokePost(String url, Map<String, Object> header) throws Exception {
        String post = HttpClientUtil.postFormData(url, JSON.toJSONString(header));
        return post;
    }
    private static String UTF_8="UTF-8";
    public static String postFormData(String url, String body) {

        // A new client is built and closed on every call, so no connections are pooled between
        // requests; any failure, including a bad URL or I/O error, is rethrown unchecked.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            HttpPost httpPost = new HttpPost(url);
            // With a null body the POST goes out with no entity at all.
            if(body!=null){
                HttpEntity entity2 = new StringEntity(body, Charset.forName(UTF_8));
                httpPost.setEntity(entity2);
            }
            try (CloseableHttpResponse httpResponse = httpClient.execute(httpPost)) {
                HttpEntity entity = httpResponse.getEntity();
                // The status code is never checked, so an error response's body is returned like
                // any other.
                if (entity != null) {
                    return EntityUtils.toString(entity, "UTF-8");
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("POST request failed", e);
        }
        // Reached only when the response carries no entity, so callers must handle null.
        return null;
    }
}
