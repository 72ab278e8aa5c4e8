/*
 * Static HTTP helpers that share one lazily built RestTemplate backed by a pooled Apache
 * HttpClient. postForEntity sends a string map as a JSON object and returns the body as text,
 * wrapping failures in ApiException. getForEntity posts a multi-value map and returns the body
 * parsed into a Map. setRestTemplate can replace the shared template at any time, and
 * getRestTemplate builds one only while none is set.
 */
package com.talvibex.laser.service.ext.bus.finance.facade.http;

import com.alibaba.fastjson.JSONObject;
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
	 * volatile so that the double-checked lock in getRestTemplate publishes a fully built template
	 * to other threads.
	 */
	static volatile RestTemplate restTemplate;
	/**
	 * post 请求
	 * @param productUrl
	 * @param mediaType
	 * @param paramMap
	 * @param apiHeader
	 * @return
	 * @throws IOException
	 */
	public static String postForEntity(String productUrl, MediaType mediaType, Map<String, String> paramMap, Map<String, String> apiHeader) throws IOException {
		// paramMap must be non-null and becomes a flat JSON object, e.g. {a=1} is sent as
		// {"a":"1"}; apiHeader entries are added after the content type is set.
		HttpHeaders headers = getHttpHeaders();
		headers.setContentType(mediaType);
		if (MapUtil.isNotEmpty(apiHeader)) {
			for (String headerKey : apiHeader.keySet()) {
				headers.add(headerKey, apiHeader.get(headerKey));
			}
		}
		JSONObject jsonObject = new JSONObject();
		for (String headerKey : paramMap.keySet()) {
			jsonObject.put(headerKey, paramMap.get(headerKey));
		}
		HttpEntity<String> requestEntity = new HttpEntity<String>(jsonObject.toString(), headers);
		// Any failure, including non-2xx statuses that RestTemplate's default error handler raises
		// as exceptions, becomes an ApiException carrying the URL.
		try {
			String response = getRestTemplate().postForObject(productUrl, requestEntity, String.class);
			return response;
		} catch (Exception e) {
			throw new ApiException("RequestUtils.postForObject", productUrl, e);
		}
	}

	/**
	 * Issues a POST despite its name: params go in a LinkedMultiValueMap body encoded per
	 * mediaType, and the reply is read as a Map. Exceptions are not wrapped here, unlike
	 * postForEntity.
	 */
	public static Map<String, Object> getForEntity(String productUrl, MediaType mediaType, Map<String, String> paramMap, Map<String, String> apiHeader) {
		HttpHeaders headers = getHttpHeaders();
		headers.setContentType(mediaType);
		if (MapUtil.isNotEmpty(apiHeader)) {
			for (String headerKey : apiHeader.keySet()) {
				headers.add(headerKey, apiHeader.get(headerKey));
			}
		}
		MultiValueMap<String, String> map = new LinkedMultiValueMap<>();
		if (MapUtil.isNotEmpty(paramMap)) {
			for (String headerKey : paramMap.keySet()) {
				map.add(headerKey, paramMap.get(headerKey));
			}
		}
		HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity(map, headers);
		Map<String, Object> response = getRestTemplate().postForEntity(productUrl, requestEntity, Map.class).getBody();
		return response;

	}

	public static void setRestTemplate(RestTemplate template) {
		restTemplate = template;
	}

	private static Object lock = new Object();

	public static RestTemplate getRestTemplate() {
		// The unsynchronized read skips the lock once a template exists; the second check under
		// the lock stops two threads from both building one.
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

	/**
	 * Builds a new pool on each call, so getRestTemplate calls it only once. Pooled connections
	 * live at most 600 s, with up to 3000 in total and 1000 per route. Reads time out after 50 s,
	 * and connecting and leasing a pooled connection after 10 s each. Failed requests are retried
	 * up to 3 times, but not once fully sent.
	 */
	public static HttpClient httpClient() {
		PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(600, TimeUnit.SECONDS);
		connectionManager.setMaxTotal(3000);
		connectionManager.setDefaultMaxPerRoute(1000);
		RequestConfig requestConfig = RequestConfig.custom()
				.setSocketTimeout(50000)
				.setConnectTimeout(10000)
				.setConnectionRequestTimeout(10000)
				.build();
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
