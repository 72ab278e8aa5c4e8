/*
 * Builds message headers and JSON bodies for a remote interface and posts JSON over HTTP(S). The
 * outcome comes back as a map holding code plus msg or data. postForEntity adds two credential
 * headers read through SupDisUtil and gets a fresh RestTemplate from getRestTemplate, which wraps
 * an Apache HttpClient built on the context from createTrustAllSSLContext. It posts, then destroys
 * the request factory. Codes 0001 (request failed), 0002 (empty reply) and 0003 (non-success
 * resultCode) separate failures from success.
 */
package com.talvibex.laser.service.ext.channel.xfs.util;

import com.talvibex.laser.service.ext.channel.xfs.enums.ResultCode;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * @Description 请求体
 */
public class RequestUtils {
    static final Logger logger = LoggerFactory.getLogger(RequestUtils.class);
    static final String SYS_CODE = "RequestUtils";
    /**
     * Each call stamps the current time to the second and a fresh random UUID, so each header gets
     * its own message_id.
     */
    public static Map<String, Object> makeHeader(String interface_id){
        Map<String, Object> apiHeader = new HashMap<String, Object>();
        apiHeader.put("dtsend", DateUtil.getDateString(new Date(),"yyyyMMddHHmmss"));
        apiHeader.put("receiver","S4");
        apiHeader.put("sender","MPF");
        apiHeader.put("message_id", UUID.randomUUID().toString());
        apiHeader.put("interface_id", interface_id);

        return apiHeader;
    }
    public static String makeRequestBody(Map<String, Object> header, Map<String, Object> data){
        Map<String, Map<String, Object>> requestBodyMap = new HashMap<>();
        requestBodyMap.put("header",header);
        requestBodyMap.put("data",data);
        // Produces an envelope such as {"header":{...},"data":{...}}; the result is a string that
        // can be passed to postForEntity as its body.
        return JsonUtil.buildNormalBinder().toJson(requestBodyMap);
    }

    public static Map<String, String> makeApiHeader(){
        Map<String, String> requestBodyMap = new HashMap<>();
        // The user:password literal is Base64-encoded from getBytes with no charset argument, so
        // the platform default charset applies.
        requestBodyMap.put("Authorization","Basic " + Base64.encodeBase64String("API_USER:API_PASSWORD".getBytes()));
        return requestBodyMap;
    }

    /**
     * Manual run that posts a fixed type of 200 to one endpoint and prints the resulting map.
     */
    public static void main(String[] args) {
        String url="https://interface.example/inf/external/bfox/xfs/queryEvent";
        Map<String,Integer> map=new HashMap<>();
        map.put("type",200);
        String bodyParams= JsonUtil.buildNormalBinder().toJson(map);
        System.out.println(postForEntity(url,bodyParams));
    }
    public static  Map<String,Object> postForEntity(String url, String requestBody) {
        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // These lookups run before the try block, so a failure here propagates to the caller
        // instead of becoming code 0001.
        headers.add("haccid",SupDisUtil.getRemotMap("DdFalgSetting-key","00000000-hegangxfs-haccid"));
        headers.add("hacckey",SupDisUtil.getRemotMap("DdFalgSetting-key","00000000-hegangxfs-hacckey"));
        HttpEntity<String> requestEntity = new HttpEntity<String>(requestBody, headers);
        @SuppressWarnings("rawtypes")
        ResponseEntity<Map> responseEntity = null;
        Map resHashMap= new HashMap();
        RestTemplate client = null;
        try {
            client =getRestTemplate();
            // Inserted at index 0 so String bodies are written as UTF-8 ahead of the default
            // string converter.
            client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
            responseEntity = client
                    .postForEntity(url, requestEntity, Map.class);
        } catch (Exception e) {
            // Any failure creating the client or during the post ends here with code 0001. This
            // includes the error status responses that RestTemplate's default handler throws on.
            logger.error(SYS_CODE + ".e" + url + ":" + requestBody + e);
            resHashMap.put("code","0001");
            resHashMap.put("msg","连接信息有误");
            return resHashMap;
        } finally {
            // Runs on every path, so the per-call HttpClient is closed whether or not the post
            // succeeded. A close failure is only logged and does not change the returned map.
            if (client != null && client.getRequestFactory() instanceof HttpComponentsClientHttpRequestFactory) {
                try {
                    ((HttpComponentsClientHttpRequestFactory) client.getRequestFactory()).destroy();
                } catch (Exception closeEx) {
                    logger.error(SYS_CODE + ".close" + url + ":" + closeEx);
                }
            }
        }
        // A reply that arrives without a body yields code 0002.
        if (responseEntity == null ||responseEntity.getBody() == null) {
            logger.error(SYS_CODE + ".responseEntity.isnull" + url + ":" + requestBody);
            resHashMap.put("code","0002");
            resHashMap.put("msg","返回信息为空");
            return resHashMap;
        }
        Map body = responseEntity.getBody();
        // This is a String equals check, so a resultCode that is missing or parsed as a number
        // falls into 0003.
        if (!ResultCode.SUCCESS.getCode().equals(body.get("resultCode"))) {
            logger.error(SYS_CODE + ".sendComSaveGoodsClass.responseEntity.resultCode" + url
                    + ":" + requestBody +body.get("resultMsg"));
            resHashMap.put("code","0003");
            resHashMap.put("msg",body.get("resultMsg"));
            return resHashMap;
        }
        resHashMap.put("code",ResultCode.SUCCESS.getCode());
        // On success, data holds the body's result entry, which is null if the reply had none.
        resHashMap.put("data",body.get("result")) ;
        return resHashMap;
    }
    /**
     * Each call builds a new HttpClient. The caller owns it and must close it through the request
     * factory, as postForEntity does.
     */
    public static RestTemplate getRestTemplate() throws NoSuchAlgorithmException, KeyManagementException {
        CloseableHttpClient httpClient = createTrustingHttpClient();

        HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(httpClient);

        return new RestTemplate(requestFactory);
    }

    public static CloseableHttpClient createTrustingHttpClient() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = createTrustAllSSLContext();
        // Use the default hostname verifier
        SSLConnectionSocketFactory sslSocketFactory = new SSLConnectionSocketFactory(sslContext);
        return HttpClients.custom().setSSLSocketFactory(sslSocketFactory).build();
    }
    public static SSLContext createTrustAllSSLContext() throws NoSuchAlgorithmException, KeyManagementException {
        // Passing null key and trust managers makes the context fall back to the JVM's default key
        // and trust managers.
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, null, new SecureRandom());
        return sslContext;
    }
    public static HttpHeaders getHttpHeaders() {
        // Returns a new empty instance each time, so one request's headers never leak into
        // another.
        HttpHeaders headers = new HttpHeaders();
        return headers;
    }
}
