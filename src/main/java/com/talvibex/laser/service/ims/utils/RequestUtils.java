/*
 * Sends JSON POST and plain GET requests through a fresh RestTemplate on each call and returns the
 * response body parsed into a Map. Both methods copy the caller's headers onto new HttpHeaders.
 * GET also swaps in an Apache HttpClient that follows redirects and closes it after the exchange.
 * POST catches any exception and returns null, while GET lets exceptions propagate.
 */
package com.talvibex.laser.service.ims.utils;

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
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class RequestUtils {



    public static Map<String, Object> postForEntity(String url,String requestBody,Map<String, String> apiHeader) throws IOException {
        RestTemplate client = getRestTemplate();

        // 字符串按UTF-8编码
        client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));

        HttpHeaders headers = getHttpHeaders();

        // 设置请求头格式
        headers.setContentType(MediaType.APPLICATION_JSON);

        // Unlike getForEntity, a null or empty apiHeader is skipped here.
        if (MapUtil.isNotEmpty(apiHeader)){
            for (String headerKey:apiHeader.keySet()){
                // add appends a value, so a Content-Type in apiHeader becomes a second value next
                // to the JSON one instead of replacing it.
                headers.add(headerKey, apiHeader.get(headerKey));
            }
        }

        // POST请求
        Map<String, Object> response = null;
        try {
            response = (Map<String, Object>) client.postForEntity(url, new HttpEntity<>(requestBody, headers), Map.class).getBody();
        }catch (Exception e){
            e.printStackTrace();
        }
        return response;
    }

    public static Map<String, Object> getForEntity(String url, Map<String, String> apiHeader) {
        RestTemplate client = getRestTemplate();

        HttpHeaders headers = getHttpHeaders();

        for (String headerKey:apiHeader.keySet()){
            headers.add(headerKey, apiHeader.get(headerKey));
        }
        HttpEntity<String> requestEntity = new HttpEntity<>(headers);

        //发起请求
        HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();
        CloseableHttpClient httpClient = HttpClientBuilder.create()
                //跟随重定向
                .setRedirectStrategy(new LaxRedirectStrategy())
                .build();
        factory.setHttpClient(httpClient);
        client.setRequestFactory(factory);

        ResponseEntity<Map> response;
        try {
            response = client.exchange(url, HttpMethod.GET, requestEntity, Map.class);
        } finally {
            try {
                httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response.getBody();
    }

    /**
     * A new instance on every call keeps the converter added in postForEntity from piling up
     * across calls.
     */
    public static RestTemplate getRestTemplate(){
        return new RestTemplate();
    }

    public static HttpHeaders getHttpHeaders() {
        return new HttpHeaders();
    }


}
