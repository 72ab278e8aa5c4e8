/*
 * Sends HTTP requests with Spring's RestTemplate and returns the JSON reply parsed into a Map.
 * Each call builds its own RestTemplate and HttpHeaders and copies the caller's headers in before
 * sending. postForEntity sends a JSON body and turns any failure into null. getForEntity runs over
 * an Apache HttpClient that it closes itself, and it lets failures reach the caller.
 */
package com.talvibex.laser.service.oms.utils;

import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/*
 * http/https工具
 *
 */
public class RequestUtils {

    public static Map<String, Object> postForEntity(String url, String requestBody, Map<String, String> apiHeader) throws IOException {
        RestTemplate client = getRestTemplate();
        // 中文编码的问题
        client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        HttpHeaders headers = getHttpHeaders();
        // Content-Type is set before the caller's headers are copied, and HttpHeaders.add appends,
        // so an apiHeader entry for Content-Type gives that header a second value.
        headers.setContentType(MediaType.APPLICATION_JSON);
        // 补塞请求头
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }
        Map<String, Object> response = null;
        try {
            // Any exception, including Spring's error for a 4xx or 5xx reply, is printed and
            // returns null, so null covers both a failed call and an empty reply.
            response = (Map<String, Object>) client.postForEntity(url, new HttpEntity<String>(requestBody, headers), Map.class).getBody();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return response;
    }

    /**
     * apiHeader is read with no null check, so it must be a map, though it may be empty.
     */
    public static Map<String,Object> getForEntity(String url,Map<String, String> apiHeader){
        RestTemplate client = getRestTemplate();
        //HttpEntity<String>：就是整个HTTP请求。泛型<String>：就是请求的内容是String类型的。
        HttpHeaders headers = getHttpHeaders();
        // 补塞请求头
        for (String headerKey : apiHeader.keySet()) {
            headers.add(headerKey, apiHeader.get(headerKey));
        }
        // The entity carries headers only; the GET sends no body.
        HttpEntity<String> requestEntity = new HttpEntity<String>(headers);

        //调用exchange接口
        HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();
        // LaxRedirectStrategy follows redirects on GET; exceptions from exchange are not caught
        // and reach the caller.
        CloseableHttpClient httpClient = HttpClientBuilder.create()
                .setRedirectStrategy(new LaxRedirectStrategy()).build();
        factory.setHttpClient(httpClient);
        client.setRequestFactory(factory);

        Map<String,Object> response;
        try {
            response = (Map<String, Object>) client.exchange(url, HttpMethod.GET, requestEntity,Map.class).getBody();
        } finally {
            // Closing in finally releases the HttpClient even when exchange throws, before the
            // exception reaches the caller.
            try {
                httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns the parsed body, which is null when the reply has no body.
        return response;
    }

    /**
     * 单独提供 RestTemplate 和 HttpHeaders 的创建方法
     */
    public static RestTemplate getRestTemplate() {
        // A new instance on each call, so converters and request factories set by one caller do
        // not reach others.
        return new RestTemplate();
    }

    public static HttpHeaders getHttpHeaders() {
        return new HttpHeaders();
    }

}
