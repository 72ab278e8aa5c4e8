/*
 * Static helpers that POST a map of parameters with custom headers through one shared
 * RestTemplate. The template is built lazily on a pooled Apache HttpClient unless one is injected
 * first with setRestTemplate. postForEntity returns the body as a String and wraps any failure in
 * ApiException, while getForEntity returns the body as a Map and lets exceptions propagate
 * unchanged.
 */
package com.talvibex.laser.service.ext.maihe.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class RequestUtils {

    /**
     * Once set, the template is shared by every caller; assigning a new one through
     * setRestTemplate replaces it for all later calls.
     */
    static volatile RestTemplate restTemplate;

    /**
     * POST请求，返回响应体字符串
     * @param mediaType 发送json格式使用MediaType.APPLICATION_JSON_UTF8 其他各种格式
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static String postForEntity(String url, MediaType mediaType, Map<String, Object> paramMap,
            Map<String, String> apiHeader) throws IOException {
        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(mediaType);
        // headers.add appends, so a Content-Type in apiHeader becomes a second value beside
        // mediaType instead of replacing it.
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }

        // Each entry becomes a one-element list in the MultiValueMap, so a JSON converter writes
        // {a=1} as {"a":[1]}.
        MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
        if (MapUtil.isNotEmpty(paramMap)) {
            for (String headerKey : paramMap.keySet()) {
                params.add(headerKey, paramMap.get(headerKey));
            }
        }
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity(params, headers);

        // 发送请求和解析回应
        try {
            String response = getRestTemplate().postForEntity(url, requestEntity, String.class).getBody();
            return response;
        } catch (Exception e) {
            throw new ApiException("RequestUtils.postForEntity", url, e);
        }

    }

    /**
     * 同样以POST方式发送，返回响应体Map
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static Map<String, Object> getForEntity(String url, MediaType mediaType, Map<String, Object> paramMap,
            Map<String, String> apiHeader) {
        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(mediaType);
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }

        MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
        if (MapUtil.isNotEmpty(paramMap)) {
            for (String headerKey : paramMap.keySet()) {
                params.add(headerKey, paramMap.get(headerKey));
            }
        }
        // Unlike in postForEntity, a RestClientException here reaches the caller unwrapped, and
        // the body is read into a raw Map by whichever converter matches the reply.
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity(params, headers);

        // 发送请求和解析回应
        Map<String, Object> response = getRestTemplate().postForEntity(url, requestEntity, Map.class).getBody();
        return response;
    }

    public static void setRestTemplate(RestTemplate restTemplate) {
        RequestUtils.restTemplate = restTemplate;

    }
    /**
     * This object is the monitor for the lazy initialization in getRestTemplate; setRestTemplate
     * does not take it.
     */
    private static Object lock = new Object();
    /**
     * Double-checked lazy init. The field is volatile, so other threads see a fully constructed
     * template, including one published by setRestTemplate without the lock.
     */
    public static RestTemplate getRestTemplate() {
        if (null == restTemplate) {
            synchronized (lock) {
                if (null == restTemplate) {
                    setRestTemplate(new RestTemplate(httpRequestFactory()));
                }
            }
        }

        return restTemplate;
    }
    
    public static ClientHttpRequestFactory httpRequestFactory() {
        return new HttpComponentsClientHttpRequestFactory(httpClient());
    }


    public static HttpClient httpClient() {
        // The 600-second argument is the connection time-to-live, after which pooled connections
        // are closed rather than reused. Each call builds a fresh pool, and getRestTemplate
        // reaches this path only while no template is set.
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(600,
                TimeUnit.SECONDS);
        //最大连接数
        connectionManager.setMaxTotal(3000);
        //同路由并发数
        connectionManager.setDefaultMaxPerRoute(1000);

        // A socket timeout of 50000 ms lets a read wait up to 50 s for data.
        RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(50000)
                .setConnectTimeout(10000) // 设置连接超时时间    10s
                .setConnectionRequestTimeout(10000) // 设置从连接池获取连接超时时间  10s
                .build();

        // DefaultHttpRequestRetryHandler(3, false) retries a request up to 3 times after certain
        // I/O failures, but not once the request has been fully sent.
        return HttpClientBuilder.create()
                .setDefaultRequestConfig(requestConfig)
                .setConnectionManager(connectionManager)
                .setKeepAliveStrategy(new DefaultConnectionKeepAliveStrategy())
                .setRetryHandler(new DefaultHttpRequestRetryHandler(3, false))
                .build();
    }

    public static HttpHeaders getHttpHeaders() {
        return new HttpHeaders();
    }
}
