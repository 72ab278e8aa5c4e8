/*
 * Sends form-encoded POST requests with Spring's RestTemplate and returns the JSON response body
 * as a Map. Both request methods build a new client and headers on every call, put a UTF-8 string
 * converter first, append any caller headers, and post two form fields. getForEntity posts as
 * well, despite its name. Nothing is shared between calls.
 */
package com.talvibex.laser.service.ext.channel.fnps.common.utils;

import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * RequestUtils.java
 */
public class RequestUtils {


	/**
	 * 请求数据（表单提交 reqJson 与 accessToken）
	 */
	public static Map<String, Object> postForEntity(String url, String token, String requestBody, Map<String, String> apiHeader) throws IOException {
		RestTemplate client = getRestTemplate();
		// Index 0 makes this converter take priority over the default string converter, so string
		// form values are written as UTF-8.
		client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
		//HttpHeaders
		HttpHeaders headers = getHttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

		// A null or empty apiHeader adds nothing. add appends values, so a caller key such as
		// Content-Type gets a second value rather than replacing the first.
		if (MapUtil.isNotEmpty(apiHeader)) {
			for (String headerKey: apiHeader.keySet()) {
				headers.add(headerKey, apiHeader.get(headerKey));
			}
		}
		MultiValueMap<String, Object> postParameters =
				new LinkedMultiValueMap<>();
		// LinkedMultiValueMap keeps insertion order, so reqJson is written before accessToken.
		postParameters.add("reqJson",requestBody);
		postParameters.add("accessToken",token);


		HttpEntity<MultiValueMap<String, Object>> requestEntity =
				new HttpEntity<>(postParameters, headers);
		// With the default error handler, non-2xx statuses throw instead of returning. The body is
		// null when the response has no content.
		Map<String, Object> response = client.postForEntity(url, requestEntity, Map.class).getBody();
		return response;
	}

	/**
	 * 获取数据（以 POST 表单提交 clientid 与 clientsecret）
	 */
	public static Map<String, Object> getForEntity(String url, String clientid, String clientsecret, Map<String, String> apiHeader){
		RestTemplate client = getRestTemplate();
		client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
		//HttpHeaders
		HttpHeaders headers = getHttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

		if (MapUtil.isNotEmpty(apiHeader)) {
			for (String headerKey: apiHeader.keySet()) {
				headers.add(headerKey, apiHeader.get(headerKey));
			}
		}
		MultiValueMap<String, Object> postParameters =
				new LinkedMultiValueMap<>();
		// Same form layout as postForEntity, but the fields carry the client id and secret.
		postParameters.add("clientid",clientid);
		postParameters.add("clientsecret",clientsecret);

		HttpEntity<MultiValueMap<String, Object>> requestEntity =
				new HttpEntity<>(postParameters, headers);
		Map<String, Object> response = client.postForEntity(url, requestEntity, Map.class).getBody();
		return response;
	}

	/**
	 * Returns a new, unconfigured instance each time, so nothing is pooled or reused across
	 * requests.
	 */
	public static RestTemplate getRestTemplate() {
		RestTemplate rest = new RestTemplate();
		return rest;
	}

	public static HttpHeaders getHttpHeaders() {
		HttpHeaders headers = new HttpHeaders();
		return headers;
	}

}
