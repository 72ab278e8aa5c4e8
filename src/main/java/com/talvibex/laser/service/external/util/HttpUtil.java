package com.talvibex.laser.service.external.util;

import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.RestTemplate;

/**
 * JSON POSTs to the ERP's web api.
 */
public class HttpUtil {

	private static final RestTemplate REST = makeRest();

	private static RestTemplate makeRest() {
		SimpleClientHttpRequestFactory factory = new SimpleClientHttpRequestFactory();
		factory.setConnectTimeout(30000);
		factory.setReadTimeout(30000);
		RestTemplate rest = new RestTemplate(factory);
		// an error status is an answer too: the caller reads its body
		rest.setErrorHandler(new DefaultResponseErrorHandler() {
			@Override
			public boolean hasError(ClientHttpResponse response) {
				return false;
			}

			@Override
			protected boolean hasError(int statusCode) {
				return false;
			}
		});
		return rest;
	}

	/** POSTs the JSON body; the whole answer (status, headers, body). */
	public static ResponseEntity<String> httpPost(String url, String content) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		return REST.exchange(url, HttpMethod.POST, new HttpEntity<String>(content, headers), String.class);
	}

	/** POSTs the JSON body with the given headers (e.g. the session cookie); the answer's body. */
	public static String httpPost(String url, Map<String, Object> header, String content) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		if (null != header) {
			for (Map.Entry<String, Object> e : header.entrySet()) {
				if (null != e.getValue()) {
					headers.add(e.getKey(), String.valueOf(e.getValue()));
				}
			}
		}
		return REST.exchange(url, HttpMethod.POST, new HttpEntity<String>(content, headers), String.class).getBody();
	}
}
