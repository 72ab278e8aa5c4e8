/*
 * Sends form-style POST requests through Spring's RestTemplate and returns the reply as a
 * JsonReBean or as a map. Both request methods build a fresh client from one shared static
 * template, which is created on first use unless one was set. Each method then puts its own
 * converters in front, merges the caller's headers, copies the parameters into a multi-value body
 * and POSTs to the URL. getForEntity also issues a POST, not a GET.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class RequestUtils{
    /**
     * Shared template whose request factory, converters, error handler and URI handler are copied
     * into each per-call client; it stays null until it is set or first requested.
     */
    static RestTemplate restTemplate;

    public static   JsonReBean postForEntity(String url, Map<String, String> paramMap, Map<String, String> apiHeader) throws IOException {
        RestTemplate shared = getRestTemplate();
        // A separate client keeps the converters inserted below off the shared template, so
        // repeated calls don't pile duplicates onto it.
        RestTemplate client = new RestTemplate(shared.getRequestFactory());
        client.setMessageConverters(new ArrayList<HttpMessageConverter<?>>(shared.getMessageConverters()));
        client.setErrorHandler(shared.getErrorHandler());
        client.setUriTemplateHandler(shared.getUriTemplateHandler());
        // Jackson at index 0 and the UTF-8 string converter at index 1 sit ahead of the copied
        // converters, so they are consulted first.
        client.getMessageConverters().add(0, new MappingJackson2HttpMessageConverter());
        client.getMessageConverters().add(1, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        HttpHeaders headers = getHttpHeaders();

        // add appends a value, and these headers start empty; a null or empty apiHeader adds
        // nothing.
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }

        // Each parameter becomes a single-valued body field; a null or empty paramMap sends an
        // empty body.
        MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
        if(MapUtil.isNotEmpty(paramMap)){
            for (String headerKey : paramMap.keySet()) {
                map.add(headerKey, paramMap.get(headerKey));
            }
        }
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, headers);
        String response;
        try {
            response = client.postForEntity(url, requestEntity, String.class).getBody();
        } catch (Exception e) {
            throw new ApiException("接口调用失败：" + e.toString());
        }
		// The raw reply text is bound to JsonReBean by the project's JSON binder.
		JsonReBean jsonReBean  = (JsonReBean) JsonUtil.buildNormalBinder().getJsonToObject(response, JsonReBean.class);
		return jsonReBean;
    }


    public static Map<String, Object> getForEntity(String url, MediaType mediaType, Map<String, Object> paramMap, Map<String, String> apiHeader) {
        RestTemplate shared = getRestTemplate();
        RestTemplate client = new RestTemplate(shared.getRequestFactory());
        client.setMessageConverters(new ArrayList<HttpMessageConverter<?>>(shared.getMessageConverters()));
        client.setErrorHandler(shared.getErrorHandler());
        client.setUriTemplateHandler(shared.getUriTemplateHandler());
        // Only a UTF-8 string converter is placed first; the Map reply is read by whichever copied
        // converter accepts it.
        client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        HttpHeaders headers = getHttpHeaders();
        // The caller's mediaType becomes the request Content-Type, which decides how the body is
        // written.
        headers.setContentType(mediaType);
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }

        MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();

        if(MapUtil.isNotEmpty(paramMap)){
            for (String headerKey : paramMap.keySet()) {
                map.add(headerKey, paramMap.get(headerKey));
            }

        }

        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, headers);
        // No try block here, so failures reach the caller unwrapped, unlike in postForEntity.
        Map<String, Object> response = client.postForEntity(url, requestEntity, Map.class).getBody();
        return response;
    }

    public static void setRestTemplate(RestTemplate restTemplate) {
        RequestUtils.restTemplate = restTemplate;
    }

    public static RestTemplate getRestTemplate() {
        if (null == restTemplate) {
            setRestTemplate(new RestTemplate());
        }
        return restTemplate;
    }

    /**
     * A new empty header set on each call keeps one request's headers out of the next.
     */
    public static HttpHeaders getHttpHeaders() {
        HttpHeaders httpHeaders;
        httpHeaders = new HttpHeaders();
        return httpHeaders;
    }

}
