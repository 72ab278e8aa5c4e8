package com.talvibex.laser.boot;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Base of the tests that call api codes over the router's HTTP entry of the started application.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class RouterCall {

	static final ObjectMapper JSON = new ObjectMapper();

	@Autowired
	TestRestTemplate rest;

	/** POSTs method=code with the given name/value pairs as form fields; the answer's text. */
	String call(String code, Object... params) {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		form.add("version", "1.0");
		for (int i = 0; i + 1 < params.length; i += 2)
			form.add(String.valueOf(params[i]), params[i + 1] instanceof String ? (String) params[i + 1] : json(params[i + 1]));
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		String body = rest.postForObject("/laserEr/http/post?method=" + code, new HttpEntity<>(form, headers), String.class);
		return null == body ? "" : body;
	}

	static String json(Object value) {
		try {
			return JSON.writeValueAsString(value);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static Object read(String body) throws Exception {
		return JSON.readValue(body, Object.class);
	}

	/** the error_response of an error answer */
	@SuppressWarnings("unchecked")
	static Map<String, Object> error(String body) throws Exception {
		return (Map<String, Object>) ((Map<String, Object>) read(body)).get("error_response");
	}
}
