/*
 * Sends form-style POST requests through Spring's RestTemplate. One shared template is created on
 * first use with 60-second connect and read timeouts. Each call builds a short-lived copy of it
 * with extra message converters placed in front, so the shared template's converter list is never
 * changed. Headers and parameters are copied from plain maps into Spring's header and multi-value
 * types. postForEntity parses the reply into a JsonReBean, and getForEntity returns the reply as a
 * Map.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class RequestUtils {

    /**
     * Holds the template stored by setRestTemplate; it stays null until getRestTemplate or
     * setRestTemplate is first called.
     */
    static RestTemplate restTemplate;
    /**
     * Posts the parameters as a multi-value form and parses the reply body as a JsonReBean; every
     * failure, including a parse failure, is rethrown as ApiException.
     */
    public static JsonReBean postForEntity(String url,Map<String,String> paramMap,Map<String,String> apiHeader) throws IOException {
        try {
            //修改编码方式
            RestTemplate client = copyWithConverters(getRestTemplate(), new MappingJackson2HttpMessageConverter(),
                    new StringHttpMessageConverter(StandardCharsets.UTF_8));
            HttpHeaders headers = getHttpHeaders();
            if (MapUtil.isNotEmpty(apiHeader)) {
                for (String headerKey:apiHeader.keySet()) {
                    // add appends rather than replaces, so a key already on the headers object
                    // would end up with two values.
                    headers.add(headerKey,apiHeader.get(headerKey));
                }
            }
            // LinkedMultiValueMap keeps the parameters in the order the source map iterates them.
            MultiValueMap<String,Object> map=new LinkedMultiValueMap<String,Object>();
            if (MapUtil.isNotEmpty(paramMap)) {
                for (String headerKey:paramMap.keySet()) {
                    map.add(headerKey,paramMap.get(headerKey));
                }
            }

            HttpEntity<MultiValueMap<String,Object>> requestEntity = new HttpEntity(map, headers);

            //修改接口返回类型
            String response = client.postForEntity(url, requestEntity, String.class).getBody();

            // A reply that cannot be parsed as a JsonReBean throws here and is caught below, so
            // callers see only ApiException.
            return (JsonReBean) JsonUtil.buildNormalBinder().getJsonToObject(response, JsonReBean.class);
        } catch (Exception e) {
            // The message includes the original exception's toString, but not the exception itself
            // as a cause.
            throw new ApiException("接口调用失败："+e);
        }
    }

    /**
     * Despite the name, this sends a POST, with the caller's mediaType as the Content-Type header.
     * Exceptions are not caught here, so they reach the caller.
     */
    public static Map<String,Object>  getForEntity(String url, MediaType mediaType,Map<String,Object> paramMap,Map<String,String> apiHeader)  {
        //修改编码方式
        RestTemplate client = copyWithConverters(getRestTemplate(), new StringHttpMessageConverter(StandardCharsets.UTF_8));
        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(mediaType);
        if (MapUtil.isNotEmpty(apiHeader)) {
            for (String headerKey:apiHeader.keySet()) {
                headers.add(headerKey,apiHeader.get(headerKey));
            }
        }
        MultiValueMap<String,Object> map=new LinkedMultiValueMap<String,Object>();
        if (MapUtil.isNotEmpty(paramMap)) {
            for (String headerKey:paramMap.keySet()) {
                map.add(headerKey,paramMap.get(headerKey));
            }
        }
        HttpEntity<MultiValueMap<String,Object>> requestEntity = new HttpEntity(map, headers);

        //修改接口返回类型
        Map response = (Map)client.postForEntity(url, requestEntity, Map.class, new Object[0]).getBody();

        return response;
    }
    /**
     * 初始化RestTemplate
     */
    public static void setRestTemplate(RestTemplate restTemplate) {
        // Replaces the request factory on the template passed in, so its own factory settings are
        // lost. Both timeouts are 60000 ms, which is 60 seconds.
        SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
        requestFactory.setConnectTimeout(60000);
        requestFactory.setReadTimeout(60000);
        restTemplate.setRequestFactory(requestFactory);
        RequestUtils.restTemplate = restTemplate;
    }

    public static RestTemplate getRestTemplate() {
        // Lazy creation without locking: concurrent first calls may each create and store a
        // template, and the last one stored wins.
        if (null == restTemplate) {
            // Routes the first creation through setRestTemplate so the default template also gets
            // the 60-second timeouts.
            RequestUtils.setRestTemplate(new RestTemplate());
        }
        return restTemplate;
    }


    public static HttpHeaders getHttpHeaders() {
        // A fresh instance each call keeps headers added for one request out of the next.
        return new HttpHeaders();
    }

    private static RestTemplate copyWithConverters(RestTemplate shared, HttpMessageConverter<?>... first) {
        // The converters passed in come first and the shared ones are appended after them. For a
        // type that two converters can handle, the earlier one is used.
        List<HttpMessageConverter<?>> converters = new ArrayList<HttpMessageConverter<?>>(Arrays.asList(first));
        converters.addAll(shared.getMessageConverters());
        RestTemplate client = new RestTemplate(converters);
        // The copy reuses the shared template's request factory, so it keeps the same timeouts.
        client.setRequestFactory(shared.getRequestFactory());
        client.setErrorHandler(shared.getErrorHandler());
        client.setUriTemplateHandler(shared.getUriTemplateHandler());
        return client;
    }

}
