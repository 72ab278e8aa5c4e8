/*
 * Sends HTTP calls through one shared RestTemplate and returns the answer body read as a raw map.
 * POST sends a JSON body and GET sends only headers; both copy the caller's header map first.
 */
package com.talvibex.laser.service.adapter.haoji.utils;

import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * Calls to the product center; the JSON answer as a map.
 */
public class RequestUtils {

	private static final RestTemplate REST = new RestTemplate();

	public static Map<String, Object> postForEntity(String url, String json, Map<String, String> headerMap) {
		HttpHeaders headers = headers(headerMap);
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The Content-Type is set after the caller's headers are copied, so it replaces any
		// Content-Type given in headerMap.
		return REST.exchange(url, HttpMethod.POST, new HttpEntity<String>(json, headers), Map.class).getBody();
	}

	public static Map<String, Object> getForEntity(String url, Map<String, String> headerMap) {
		return REST.exchange(url, HttpMethod.GET, new HttpEntity<String>(headers(headerMap)), Map.class).getBody();
	}

	private static HttpHeaders headers(Map<String, String> headerMap) {
		HttpHeaders headers = new HttpHeaders();
		// A null header map sends only the defaults. Otherwise each entry is added, not set, so it
		// sits beside anything already present.
		if (null != headerMap) {
			headerMap.forEach(headers::add);
		}
		return headers;
	}
}
