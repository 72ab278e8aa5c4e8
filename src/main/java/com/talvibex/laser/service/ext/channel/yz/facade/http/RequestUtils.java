/*
 * Holds one process-wide RestTemplate on top of a pooled Apache HttpClient. It offers two helpers
 * that send a map of parameters with caller-supplied headers. Each helper starts from fresh
 * headers, sets the given media type, and copies in the extra headers. It then copies every
 * parameter into a LinkedMultiValueMap as one value per key before posting. getRestTemplate
 * creates the template on first use unless setRestTemplate supplied one earlier.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.http;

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
     * Shared by every caller. Once set, it is never rebuilt by this class, so the connection pool
     * and timeouts below apply for the life of the process.
     */
    static volatile RestTemplate restTemplate;

    /**
     * Any failure during the exchange, including HTTP error statuses reported by RestTemplate, is
     * wrapped in ApiException carrying the URL. The declared IOException is not thrown from the
     * shown body.
     */
    public static String postForEntity(String url,  MediaType mediaType, Map<String, Object> paramMap, Map<String, String> apiHeader) throws IOException {
        HttpHeaders headers =  getHttpHeaders();
        headers.setContentType(mediaType);
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }
        MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
        if (MapUtil.isNotEmpty(paramMap)) {
            for (String headerKey : paramMap.keySet()) {
                map.add(headerKey, paramMap.get(headerKey));
            }
        }
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<>(map, headers);
        try {
            String response = getRestTemplate().postForEntity(url, requestEntity, String.class).getBody();
            return response;
        }catch (Exception e) {
            throw new ApiException("RequestUtils.postForEntity",url, e);
        }
    }

    public static Map<String,Object> getForEntity(String url,  MediaType mediaType, Map<String, Object> paramMap, Map<String, String> apiHeader) {
        HttpHeaders headers =  getHttpHeaders();
        headers.setContentType(mediaType);
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }
        MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
        if (MapUtil.isNotEmpty(paramMap)) {
            for (String headerKey : paramMap.keySet()) {
                map.add(headerKey, paramMap.get(headerKey));
            }
        }
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, headers);
        // The reply body is converted to a Map, so it must be a JSON object. Unlike postForEntity,
        // exceptions from RestTemplate propagate unwrapped.
        Map<String,Object> response = getRestTemplate().postForEntity(url, requestEntity, Map.class).getBody();
        return response;
    }

    /**
     * Lets a prepared template replace the lazily built one. A call after first use swaps the
     * template for all later callers.
     */
    public static void setRestTemplate(RestTemplate restTemplate) {
        RequestUtils.restTemplate = restTemplate;
    }

    /**
     * Used only as the monitor for the one-time creation in getRestTemplate.
     */
    private static Object lock = new Object();

    /**
     * Double-checked lazy initialization. The field is volatile, so other threads only see a
     * fully built template.
     */
    public static RestTemplate getRestTemplate() {
        if(null == restTemplate) {
            synchronized (lock) {
                if(null == restTemplate) {
                    setRestTemplate(new RestTemplate(httpRequestFactory()));
                }
            }
        }
        return restTemplate;
    }

    public static ClientHttpRequestFactory httpRequestFactory() {
        return new HttpComponentsClientHttpRequestFactory(httpClient());
    }

    /**
     * Each call builds a new pool and client; getRestTemplate calls it once. Connections live at
     * most 600 seconds. The pool holds up to 3000 connections, with at most 1000 to any single
     * host.
     */
    public static HttpClient httpClient() {
        //连接存活600秒
        PoolingHttpClientConnectionManager pollingConnectionManager = new PoolingHttpClientConnectionManager(600L, TimeUnit.SECONDS);
        //总连接数
        pollingConnectionManager.setMaxTotal(3000);
        //同路由并发数
        pollingConnectionManager.setDefaultMaxPerRoute(1000);
        // Timeouts in milliseconds: 50000 waiting for data on the socket, 10000 to connect, and
        // 10000 waiting for a free pooled connection.
        RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(5000 * 10).setConnectTimeout(1000*10).setConnectionRequestTimeout(1000*10).build();
        HttpClientBuilder httpClientBuilder = HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).setConnectionManager(pollingConnectionManager);
        //保持长连接配置，需要在头添加Keep-Alive
        httpClientBuilder.setKeepAliveStrategy(new DefaultConnectionKeepAliveStrategy());
        //重试
        httpClientBuilder.setRetryHandler(new DefaultHttpRequestRetryHandler(3, false));
        // The retry handler retries an I/O failure up to 3 times. With false, a request already
        // fully sent is retried only if it counts as idempotent, so a sent POST is not repeated.
        return httpClientBuilder.build();
    }

    /**
     * 重新实例化一个header
     * @return
     */
    public static HttpHeaders getHttpHeaders(){
        return new HttpHeaders();
    }

}
