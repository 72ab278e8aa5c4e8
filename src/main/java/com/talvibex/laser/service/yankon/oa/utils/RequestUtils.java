/*
 * Builds and sends JSON-envelope API calls through Spring's RestTemplate. makeHeader fills the
 * envelope header with a send time, a fixed sender and receiver, a random message id and the
 * caller's interface id. makeRequestBody puts that header and the data map under "header" and
 * "data". makeApiHeader supplies a Basic Authorization header for postForEntity. getForEntity
 * sends a GET that follows redirects and returns the parsed body. Each call gets a fresh
 * RestTemplate and HttpHeaders, so nothing is shared between requests.
 */
package com.talvibex.laser.service.yankon.oa.utils;

import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class RequestUtils {
    public static Map<String, Object> makeHeader(String interfaceId) {

        // dtsend发送时间格式: yyyyMMddHHmmss
        Map<String ,Object> apiHeader = new HashMap<>();
        // The send time is rendered as 14 digits from the current clock.
        apiHeader.put("dtsend", DateUtil.getDateString(new Date(), "yyyyMMddHHmmss"));
        apiHeader.put("receiver", "S4");
        apiHeader.put("sender", "MPF");
        // A random UUID string gives each envelope its own message id.
        apiHeader.put("message_id", UUID.randomUUID().toString());
        apiHeader.put("interface_id", interfaceId);
        return apiHeader;
    }


    /**
     * 实体注意命名规则 必须以 header 和 data 存储数据
     *
     * @param header
     * @param data
     * @return
     */
    public static String makeRequestBody(Map<String, Object> header, Map<String, Object> data) {
        Map<String,Map<String, Object>> requestBodyMap = new HashMap<>();
        requestBodyMap.put("header",header);
        requestBodyMap.put("data",data);
        return JsonUtil.buildNormalBinder().toJson(requestBodyMap);
    }

    public static Map<String,String> makeApiHeader() {
        Map<String, String> requestBodyMap = new HashMap<>();
        // The literal credential string is encoded with the platform default charset and put after
        // "Basic ".
        requestBodyMap.put("Authorization","Basic " + Base64.encodeBase64String("USERNAME:PASSWORD".getBytes()));
        return requestBodyMap;
    }

    /**
     * 请求post
     * @param url
     * @param requestBody
     * @param apiHeader
     * @return
     */
    public static ResponseEntity<Map> postForEntity(String url, String requestBody, Map<String, String> apiHeader) {
        RestTemplate client = getRestTemplate();
        // Inserting at index 0 makes this UTF-8 String converter win over the default String
        // converter when writing the body.
        client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        HttpHeaders headers = getHttpHeaders();
        // Content type is XML although makeRequestBody produces JSON; every entry of apiHeader is
        // added as a request header.
        headers.setContentType(MediaType.APPLICATION_XML);
        if (apiHeader != null) {
            // setAll replaces any header of the same name; a null apiHeader sends only the content
            // type.
            headers.setAll(apiHeader);
        }
        HttpEntity<String> requestEntity = new HttpEntity<>(requestBody, headers);
        // With RestTemplate's default error handler, a 4xx or 5xx reply throws instead of
        // returning an entity; the body is parsed into a raw Map.
        return client.postForEntity(url, requestEntity, Map.class);
    }

    public static Map<String, Object> getForEntity(String url, Map<String, String> apiHeader) {
        RestTemplate client = getRestTemplate();
        HttpHeaders headers = getHttpHeaders();
        // Unlike postForEntity, apiHeader must not be null here; add appends values rather than
        // replacing them.
        for (String headerKey : apiHeader.keySet()) {
            headers.add(headerKey,apiHeader.get(headerKey));
        }

        // 设置header中的请求头
        HttpEntity<String> requestEntity = new HttpEntity<>(headers);

        // 使用LaxRedirectStrategy就可以对任意类型进行重定向
        HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();
        // A new client is built per call and closed once the response is read.
        CloseableHttpClient httpClient = HttpClientBuilder.create().setRedirectStrategy(new LaxRedirectStrategy()).build();
        factory.setHttpClient(httpClient);
        client.setRequestFactory(factory);

        ResponseEntity<Map> exchange;
        try {
            exchange = client.exchange(url, HttpMethod.GET, requestEntity, Map.class);
        } finally {
            try {
                // Closing in finally releases the client even when exchange throws; a failure to
                // close is only printed and does not change the result.
                httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> response = exchange.getBody();
        // The body is null when the reply has no content.
        return response;
    }

    public static RestTemplate getRestTemplate(){
        return new RestTemplate();
    }

    public static HttpHeaders getHttpHeaders(){
        return new HttpHeaders();
    }
}
