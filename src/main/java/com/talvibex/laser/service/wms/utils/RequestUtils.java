/*
 * Sends a ready-made JSON string by HTTP POST with optional extra headers and returns the decoded
 * reply body as a map; any failure of the call becomes an IOException.
 */
package com.talvibex.laser.service.wms.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/** POSTs a JSON body and reads the answer as a map, as ims' RequestUtils does. */
public class RequestUtils {

	@SuppressWarnings("unchecked")
	public static Map<String, Object> postForEntity(String url, String requestBody, Map<String, String> apiHeader) throws IOException {
		RestTemplate client = new RestTemplate();
		// Placed at index 0 so this UTF-8 converter is chosen before the default string converter,
		// which would write the body as ISO-8859-1.
		client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		if (null != apiHeader) {
			// add appends, so a key already present, such as Content-Type, gets a second value
			// instead of being replaced.
			for (Map.Entry<String, String> e : apiHeader.entrySet())
				headers.add(e.getKey(), e.getValue());
		}
		Map<String, Object> response = null;
		try {
			response = (Map<String, Object>) client.postForEntity(url, new HttpEntity<>(requestBody, headers), Map.class).getBody();
		} catch (Exception e) {
			// Connection errors and 4xx/5xx replies both land here, wrapped with the URL.
			throw new IOException("POST to " + url + " failed", e);
		}
		return response;
	}
}
