/*
 * Thin HTTP helpers over Spring's RestTemplate that return the response body parsed into a Map.
 * Each call builds a new RestTemplate and new headers. The POST sends a JSON body, while the GET
 * swaps in an Apache HttpClient that follows redirects and closes it when done.
 */
package com.talvibex.laser.service.exdate.utils;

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

public  class RequestUtils {

	public static  Map<String, Object> postForEntity(String url, String requestBody, Map<String, String> apiHeader) throws IOException {
		RestTemplate client = getRestTemplate();
		// Putting a UTF-8 string converter first makes the String body be written as UTF-8, ahead
		// of the default converters.
		client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
		HttpHeaders headers = getHttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		if (MapUtil.isNotEmpty(apiHeader)) {
			for(String headerKey : apiHeader.keySet()) {
				headers.add(headerKey, apiHeader.get(headerKey));
			}
		}
		Map<String, Object> response = null;
		// Any failure, including an error status, is printed and turned into a null return, so the
		// declared IOException never comes from here.
		try {
			response = client.postForEntity(url, new HttpEntity<String>(requestBody, headers), Map.class).getBody();
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
		return response;
	}
	
	
	public static  Map<String, Object> getForEntity(String url,  Map<String, String> apiHeader) {
		RestTemplate client = getRestTemplate();
		HttpHeaders headers = getHttpHeaders();
    	// Unlike the POST helper, apiHeader is iterated without a check, so it must not be null.
    	// Pass an empty map when no extra headers are needed.
    	for(String headerKey : apiHeader.keySet()) {
			headers.add(headerKey, apiHeader.get(headerKey));
		}
    	HttpEntity<String> requestEntity = new HttpEntity<String>(headers);
		HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();  
		// LaxRedirectStrategy lets the GET follow redirects. The finally block closes this
		// per-call client, and request failures still reach the caller.
		CloseableHttpClient httpClient = HttpClientBuilder.create().setRedirectStrategy(new LaxRedirectStrategy()).build(); 
		 factory.setHttpClient(httpClient);  
		 client.setRequestFactory(factory);  
		Map<String, Object> response;
		try {
			response = client.exchange(url , HttpMethod.GET, requestEntity, Map.class).getBody();
		} finally {
			try {
				httpClient.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return response;
	}


	public static RestTemplate getRestTemplate() {
		return new RestTemplate();
	}
	public static HttpHeaders getHttpHeaders() {
		return new HttpHeaders();
	}
}
