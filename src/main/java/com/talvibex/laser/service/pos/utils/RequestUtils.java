/*
 * Sends HTTP requests through Spring's RestTemplate and returns the response body read into a Map.
 * postForEntity fetches an access token and puts it in the URL where the literal ACCESS_TOKEN
 * appears. It then passes the URL through JbsPosAddress.local and posts the body as one form
 * field. getForEntity sends a GET through an Apache client built and closed per call. Each call
 * builds its own RestTemplate and headers, so nothing is shared between calls.
 */
package com.talvibex.laser.service.pos.utils;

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
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class RequestUtils {

    /**
     * POST请求
     */
    public static Map<String, Object> postForEntity(String url, String requestBody, Map<String, String> apiHeader) throws IOException {
        RestTemplate client = getRestTemplate();
        // Inserted at index 0, so for String bodies this UTF-8 converter is chosen ahead of the
        // defaults.
        client.getMessageConverters().add(0,new StringHttpMessageConverter(StandardCharsets.UTF_8));
        HttpHeaders headers = getHttpHeaders();

        String accessToken = PosAccessTokenUtil.getAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");

        // Replaces every occurrence of ACCESS_TOKEN in url; a null token makes replace throw
        // NullPointerException.
        url = url.replace("ACCESS_TOKEN", accessToken);
        url = com.talvibex.laser.boot.JbsPosAddress.local(url);

        // Caller headers are appended after this, so a Content-Type in apiHeader adds a second
        // value rather than replacing this one.
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        if(MapUtil.isNotEmpty(apiHeader)) {
            for(String headerKey : apiHeader.keySet()) {
                headers.add(headerKey, apiHeader.get(headerKey));
            }

        }

        MultiValueMap<String, Object> postParameters = new LinkedMultiValueMap<String, Object>();

        postParameters.add("reqJson",requestBody);

        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity(postParameters, headers);

        System.out.println(url );
        System.out.println(requestBody);
        // getBody returns null when the response has no body, and error statuses surface as
        // RestTemplate exceptions rather than as a result.
        Map<String, Object> response = client.postForEntity(url, requestEntity, Map.class).getBody();

        return response;
    }

    public static Map<String, Object> getForEntity(String url, Map<String, String> apiHeader) {
        RestTemplate client = getRestTemplate();
        HttpHeaders headers = getHttpHeaders();
        // Unlike postForEntity there is no emptiness check, so apiHeader must be non-null; an
        // empty map adds nothing.
        for(String headerKey : apiHeader.keySet()) {
            headers.add(headerKey, apiHeader.get(headerKey));
        }
        HttpEntity<String> requestEntity = new HttpEntity(headers);

        // 允许所有方法的重定向
        HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();
        CloseableHttpClient httpClient = HttpClientBuilder.create().setRedirectStrategy(new LaxRedirectStrategy()).build();
        factory.setHttpClient(httpClient);
        client.setRequestFactory(factory);


        Map<String, Object> response;
        try {
            response = (Map<String, Object>)client.exchange(url, HttpMethod.GET, requestEntity, Map.class).getBody();
        } finally {
            // Runs whether exchange returned or threw; a close failure is only printed, so it
            // neither hides an exchange exception nor drops a response.
            try {
                httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return response;

    }



    /**
     * A new instance each call keeps the converter and request-factory changes local to one
     * request.
     */
    public static RestTemplate getRestTemplate() {
        return new RestTemplate();
    }

    public static HttpHeaders getHttpHeaders() {
        return new HttpHeaders();
    }

}
