/*
 * Static helpers that POST headers and parameters through one shared RestTemplate, returning the
 * reply either as a String or as a Map. Both helpers make sure a UTF-8 String converter sits at
 * the front of the template's converter list before sending. A JSON-compatible media type sends
 * the parameters as single values, and any other type sends them as a multi-value form map.
 */
package com.talvibex.laser.service.ext.skshu.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class RequestUtils {

    /**
     * Shared by all calls. volatile makes a template set by setRestTemplate visible to other
     * threads.
     */
    static volatile RestTemplate restTemplate;


    /**
     * post 请求
     *
     * @param url
     * @param mediaType
     * @param paramMap
     * @param apiHeader
     * @return
     * @throws IOException
     */
    public static String postForEntity(String url, MediaType mediaType, Map<String, Object> paramMap, Map<String, String> apiHeader) throws IOException {
        RestTemplate client = getRestTemplate();
        List<HttpMessageConverter<?>> converters = client.getMessageConverters();
        // Locking the converter list keeps concurrent callers from each inserting a converter.
        // Checking the first element means the insert happens at most once per template.
        synchronized (converters) {
            if (converters.isEmpty() || !(converters.get(0) instanceof StringHttpMessageConverter)) {
                // At the front, this converter handles String bodies in UTF-8 instead of the
                // converter's ISO-8859-1 default.
                converters.add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
            }
        }
        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(mediaType);
        // headers.add appends a value, so a key already present ends up with two values.
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }
        // Each parameter becomes a single-entry list in the multi-value map; a JSON body is written
        // with single values, other bodies as the map, by the converter chosen for the content type.
        MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
        if (MapUtil.isNotEmpty(paramMap)) {
            for (String headerKey : paramMap.keySet()) {
                map.add(headerKey, paramMap.get(headerKey));
            }
        }
        //将请求头部和参数合成一个请求
        HttpEntity<Object> requestEntity = new HttpEntity<>(mediaType != null && MediaType.APPLICATION_JSON.isCompatibleWith(mediaType) ? (Object) map.toSingleValueMap() : map, headers);
        try {
            String response = client.postForEntity(url, requestEntity, String.class).getBody();
            return response;
        } catch (Exception e) {
            // Any client or HTTP error is rethrown as ApiException carrying the original
            // exception's text.
            throw new ApiException("接口调用失败："+e.toString());
        }
    }

    /**
     * post 请求，返回 Map
     *
     * @param url
     * @param mediaType
     * @param paramMap
     * @param apiHeader
     * @return
     */
    public static Map<String, Object> getForEntity(String url, MediaType mediaType, Map<String, Object> paramMap, Map<String, String> apiHeader) {
        RestTemplate client = getRestTemplate();
        List<HttpMessageConverter<?>> converters = client.getMessageConverters();
        synchronized (converters) {
            if (converters.isEmpty() || !(converters.get(0) instanceof StringHttpMessageConverter)) {
                converters.add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
            }
        }
        HttpHeaders headers = getHttpHeaders();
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
        //将请求头部和参数合成一个请求
        HttpEntity<Object> requestEntity = new HttpEntity<>(mediaType != null && MediaType.APPLICATION_JSON.isCompatibleWith(mediaType) ? (Object) map.toSingleValueMap() : map, headers);
        Map<String, Object> response = client.postForEntity(url, requestEntity, Map.class).getBody();
        return response;
    }

    public static void setRestTemplate(RestTemplate restTemplate) {
        RequestUtils.restTemplate = restTemplate;
    }

    public static RestTemplate getRestTemplate() {
        // The default template is built on first use. Calling setRestTemplate earlier makes that
        // template the one used.
        if (null == restTemplate) {
            setRestTemplate(new RestTemplate());
        }
        return restTemplate;
    }

    /**
     * A fresh instance per call keeps one request's headers out of the next.
     */
    public static HttpHeaders getHttpHeaders() {
        return new HttpHeaders();
    }
}
