/*
 * Sends form-encoded HTTP POST requests through Spring's RestTemplate and returns the response
 * body parsed as a Map. Each call gets a new RestTemplate and new HttpHeaders from the factory
 * methods and puts a UTF-8 string converter first. It then adds the caller's headers and posts two
 * form fields. postForEntity wraps any failure in ApiException, while getForEntity lets
 * RestTemplate exceptions propagate.
 */
package com.talvibex.laser.service.pos.utils;

import com.talvibex.laser.service.esb.core.ApiException;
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

public class RequestUtils {
    /**
     * 请求接口
     *
     * @param url
     * @param token
     * @param requestBody
     * @param apiHeader
     */
    public static Map<String, Object> postForEntity(String url, String token, String requestBody, Map<String, String> apiHeader) throws IOException {
        RestTemplate client = getRestTemplate();
        // Inserting at index 0 makes String form parts encode as UTF-8; because the template is
        // new on each call, the converter list does not grow across calls.
        client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        // A null or empty apiHeader adds nothing; headers.add appends, so passing Content-Type
        // here adds a second value instead of replacing the form type.
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }
        //请求参数
        MultiValueMap<String, Object> postParameters = new LinkedMultiValueMap();
        // The request body travels as the form field reqJson and the token as accessToken, in that
        // insertion order.
        postParameters.add("reqJson", requestBody);
        postParameters.add("accessToken", token);
        /*请求*/
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity(postParameters, headers);
        try {
            // The body is read as a Map by whichever converter matches the response content type;
            // an empty body gives null.
            Map<String, Object> response = (Map<String, Object>) client.postForEntity(url, requestEntity, Map.class).getBody();
            return response;
        } catch (Exception e) {
            // The ApiException carries only the text of e.toString(), not the original exception
            // object.
            throw new ApiException("POS接口调用失败：" + e.toString());
        }
    }

    /**
     * 以clientid、clientsecret请求接口
     *
     * @param url
     * @param clientid
     * @param clientsecret
     * @param apiHeader
     */
    public static Map<String, Object> getForEntity(String url,String clientid,String clientsecret, Map<String, String> apiHeader) {
        RestTemplate client = getRestTemplate();
        client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }
        //请求参数
        MultiValueMap<String, Object> postParameters = new LinkedMultiValueMap();
        // The client credentials are sent as form fields in the body, not as headers.
        postParameters.add("clientid", clientid);
        postParameters.add("clientsecret", clientsecret);
        /*请求*/
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity(postParameters, headers);
        // There is no try block here, so RestTemplate exceptions reach the caller unchanged.
        Map<String, Object> response = (Map<String, Object>) client.postForEntity(url, requestEntity, Map.class).getBody();
        return response;
    }

    /**
     * 获取RestTemplate
     *
     * @return
     */
    public static RestTemplate getRestTemplate() {
        // Returns a new instance on each call, so converter changes made by callers stay local to
        // one request.
        return new RestTemplate();
    }

    /**
     * 获取HttpHeaders
     *
     * @return
     */
    public static HttpHeaders getHttpHeaders() {
        return new HttpHeaders();
    }
}
