/*
 * Sends HTTP POST requests through a lazily created, process-wide RestTemplate and returns the
 * response body. Each send method builds a per-call copy of the shared template with a UTF-8
 * string converter first. It then fills fresh headers with the content type and any extra headers,
 * and copies the parameters into a multi-value map before posting. setRestTemplate lets a caller
 * install the shared template before first use.
 */
package com.talvibex.laser.service.ext.bus.example.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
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
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class RequestUtils {
    static RestTemplate restTemplate;

    /**
     * Returns the raw body as a String. Any exception from the exchange is rethrown as
     * ApiException carrying only e.toString().
     */
    public static String postForEntity(String url,MediaType mediaType, Map<String, Object> paramMap, Map<String, String> apiHeader) throws IOException {
        // A per-call copy of the shared template, so the shared converter list is never changed.
        RestTemplate client = copyWithUtf8(getRestTemplate());
        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(mediaType);
        if (MapUtil.isNotEmpty(apiHeader)){
            // headers.add appends, so a Content-Type entry in apiHeader becomes a second value
            // next to the one set above rather than replacing it.
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }

        MultiValueMap<String, Object> paramMaps = new LinkedMultiValueMap<String, Object>();
        // A null or empty paramMap gives an empty body map, which is still sent.
        if (MapUtil.isNotEmpty(paramMap)){
            for (String headerKey : paramMap.keySet()) {
                paramMaps.add(headerKey, paramMap.get(headerKey));
            }
        }

        // A JSON body is written with single values, other bodies as the multi-value map.
        HttpEntity<Object> requestEntity = new HttpEntity<Object>(mediaType != null && MediaType.APPLICATION_JSON.isCompatibleWith(mediaType) ? (Object) paramMaps.toSingleValueMap() : paramMaps, headers);
        try {
            String response = client.postForEntity(url, requestEntity, String.class).getBody();
            return response;
        } catch (Exception e) {
            throw new ApiException("接口调用失败：" + e.toString());
        }
    }
    /**
     * Unlike postForEntity, this method does not wrap failures: exceptions from the template
     * propagate as thrown.
     */
    public static Map<String, Object> getForEntity(String url,MediaType mediaType, Map<String, Object> paramMap, Map<String, String> apiHeader) {
        RestTemplate client = copyWithUtf8(getRestTemplate());
        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(mediaType);
        if (MapUtil.isNotEmpty(apiHeader)){
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }

        MultiValueMap<String, Object> paramMaps = new LinkedMultiValueMap<String, Object>();
        if (MapUtil.isNotEmpty(paramMap)){
            for (String headerKey : paramMap.keySet()) {
                paramMaps.add(headerKey, paramMap.get(headerKey));
            }
        }

        // Always sends the multi-value map, whatever the media type, so a JSON body here carries a
        // list per key.
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(paramMaps, headers);
        // the request is sent as POST despite the method name
        Map<String, Object> response = client.postForEntity(url, requestEntity, Map.class).getBody();
        return response;
    }
    public static void setRestTemplate(RestTemplate restTemplate) {
        RequestUtils.restTemplate = restTemplate;
    }

    public static RestTemplate getRestTemplate() {
        if (null==restTemplate){
            setRestTemplate(new RestTemplate());
        }
        return restTemplate;
    }

    public static HttpHeaders getHttpHeaders() {
        return new HttpHeaders();
    }

    private static RestTemplate copyWithUtf8(RestTemplate shared) {
        // Copying the list leaves the shared converters untouched. Inserting at index 0 puts the
        // UTF-8 converter ahead of Spring's default string converter, which uses ISO-8859-1.
        RestTemplate client = new RestTemplate(new ArrayList<HttpMessageConverter<?>>(shared.getMessageConverters()));
        client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        // Carries over the request factory, error handler and URI handling, so the copy differs
        // from the shared template only in its converters.
        client.setRequestFactory(shared.getRequestFactory());
        client.setErrorHandler(shared.getErrorHandler());
        client.setUriTemplateHandler(shared.getUriTemplateHandler());
        return client;
    }
}
