/*
 * Calls a signed open-platform gateway over HTTP POST. The constructor validates the config and
 * loads the RSA private key and the platform public key once, and every later call shares these
 * final fields. execute builds a request from the config and the business parameter, signs a
 * sorted key=value string of its fields, form-encodes it and posts it. It then checks the response
 * signature and only after that parses the body into an OpenResponse carrying the response trace
 * id. The URL builders produce the same signed parameters as a query string without sending
 * anything, and asynNotifyForServer posts a signed notification and ignores the reply.
 */
package com.talvibex.laser.service.jindie.util.tongshangyun;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.talvibex.laser.service.jindie.model.AsynNotiyRequest;
import com.talvibex.laser.service.jindie.model.BizParameter;
import com.talvibex.laser.service.jindie.model.OpenResponse;
import com.talvibex.laser.service.jindie.model.OpenServiceRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpenClient {

	/**
	 * Used both to write the request body and to read the response, matching the utf-8 declared in
	 * the Content-Type header.
	 */
	private static final String CHARSET = "utf-8";

    private final OpenConfig config;

    private final RSAPrivateKey privateKey;

    private final PublicKey tlPublicKey;

    private final Logger logger = LoggerFactory.getLogger(OpenClient.class);

    private static final String TRACE_ID_HEADER = "x-traceId-header";

    /**
     * Any failure in validate or in key loading propagates out of the constructor, so a client
     * object exists only with both keys loaded.
     */
    public OpenClient(OpenConfig config) throws Exception {
        config.validate();
        this.config = config;
        this.privateKey = (RSAPrivateKey) SecretUtils.loadPrivateKey(null,config.getCertPath(),config.getCertPwd());
        this.tlPublicKey = SecretUtils.loadTLPublicKey(config.getTlCertPath());
    }

    public OpenResponse execute(String method, BizParameter param) throws Exception {
        OpenRequest request = assembleRequest(method, param);
        logger.info("request:{}",request);
        // encodeOnce casts each field value to String, so every non-null field of the request JSON
        // must already be text; any other type throws ClassCastException here.
        String paramStr = encodeOnce((JSONObject)JSON.toJSON(request));
        Map<String,String> respMap = post(paramStr);
        String body = respMap.get("body");
        // verify throws before parsing when the signature does not match, so a response object is
        // only built from a verified body.
        OpenResponse resp = verify(body);
        resp.setTraceId(respMap.get("traceId"));
        return resp;
    }

    /**
     * 异步通知给服务商
     */
    public void asynNotifyForServer(String notifyType, BizParameter param, String notifyUrl, String clientAppId) throws Exception {
    	AsynNotiyRequest request = assembleAsynRequest(notifyType, param, notifyUrl, clientAppId);
    	// The body and trace id returned by post are discarded, and no signature check runs on the
    	// reply.
    	post(encodeOnce((JSONObject)JSON.toJSON(request)));
    }

    /**
     * Nothing is sent: the signed, URL-encoded parameters are appended after a question mark to
     * the gateway URL.
     */
    public String concatUrlParams(String method, BizParameter param) throws Exception {
        OpenRequest request = assembleRequest(method, param);
        return config.getUrl() + "?"+ encodeOnce((JSONObject)JSON.toJSON(request));
    }

    public String concatUrlForServer(String method, BizParameter param,String jumpUrl,String clientAppId) throws Exception {
        OpenRequest request = assembleServiceRequest(method, param,jumpUrl,clientAppId);
        return  config.getUrl() + "?"+ encodeOnce((JSONObject)JSON.toJSON(request));
    }

    /**
     * Symmetric encryption with the configured secret key; decrypt uses the same key.
     */
    public String encrypt(String content) {
    	return SecretUtils.encryptAES(content, config.getSecretKey());
    }

    public String decrypt(String content) {
    	return SecretUtils.decryptAES(content, config.getSecretKey());
    }

    /**
     * Checks any string and signature against the platform public key loaded at construction.
     */
    public boolean checkSign(String signedValue, String sign) throws Exception {
    	return SecretUtils.verify(tlPublicKey, signedValue, sign);
    }

    /**
     * Responses are checked differently from how requests are signed. The sign field is removed
     * and the remaining fields are re-serialized as JSON with sorted keys, so
     * {"sign":"s","code":"x","a":1} is checked as {"a":1,"code":"x"}.
     */
    private OpenResponse verify(String resp) throws Exception {
        JSONObject map = JSON.parseObject(resp);
        String sign = map.getString("sign");
        map.remove("sign");
        String signedValue = JSON.toJSONString(map, SerializerFeature.MapSortField);
        if (!SecretUtils.verify(tlPublicKey, signedValue, sign)) {
            throw new Exception("verify sign error");
        }
        return JSON.parseObject(resp, OpenResponse.class);
    }

	/**
	 * Follows the same steps as assembleRequest, but clientAppId and jumpUrl are also set before
	 * the signed string is built.
	 */
	private OpenRequest assembleServiceRequest(String method, BizParameter param,String jumpUrl,String clientAppId) throws Exception {
		OpenUtils.assertNotNull(param, "param must not be null");
		OpenServiceRequest request = new OpenServiceRequest();
		request.setAppId(config.getAppId());
		request.setClientAppId(clientAppId);
		request.setJumpUrl(jumpUrl);
		request.setMethod(method);
		request.setFormat(config.getFormat());
		request.setCharset(config.getCharset());
		// A new SimpleDateFormat is created per call because that class is not thread-safe; the
		// timestamp uses the JVM default time zone.
		request.setTimestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		request.setVersion(config.getVersion());
		request.setNotifyUrl(config.getNotifyUrl());
		request.setBizContent(param.toString());
		String signedValue = getSignedValue((JSONObject) JSON.toJSON(request));
		logger.debug("待签名源串：" + signedValue);
		String sign = SecretUtils.sign(privateKey, signedValue, config.getSignType());
		request.setSignType(config.getSignType());
		request.setSign(sign);
		return request;
	}


	private AsynNotiyRequest assembleAsynRequest(String noticeType, BizParameter param, String notifyUrl,String clientAppId) throws Exception {
		OpenUtils.assertNotNull(param, "param must not be null");
		AsynNotiyRequest request = new AsynNotiyRequest();
		request.setAppId(config.getAppId());
		request.setClientAppId(clientAppId);
		request.setNotifyUrl(notifyUrl);
		request.setNotifyType(noticeType);
		request.setCharset(config.getCharset());
		request.setNotifyTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		request.setVersion(config.getVersion());
		request.setBizContent(param.toString());
		String signedValue = getSignedValue((JSONObject) JSON.toJSON(request));
		logger.debug("待签名源串：" + signedValue);
		String sign = SecretUtils.sign(privateKey, signedValue, config.getSignType());
		request.setSignType(config.getSignType());
		request.setSign(sign);
		return request;
	}


    private OpenRequest assembleRequest(String method, BizParameter param) throws Exception {
        OpenUtils.assertNotNull(param, "param must not be null");
        OpenRequest request = new OpenRequest();
        request.setAppId(config.getAppId());
        request.setMethod(method);
        request.setFormat(config.getFormat());
        request.setCharset(config.getCharset());
        request.setTimestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        request.setVersion(config.getVersion());
        request.setNotifyUrl(config.getNotifyUrl());
        request.setBizContent(param.toString());
        // The signed string is built before signType and sign are set, so the values set below are
        // not covered by the signature.
        String signedValue = getSignedValue((JSONObject) JSON.toJSON(request));
        String sign = SecretUtils.sign(privateKey, signedValue, config.getSignType());
        request.setSignType(config.getSignType());
        request.setSign(sign);
        return request;
    }

   // 按键名排序，跳过空值，拼接为 key=value&key=value
   private String getSignedValue(Map<String,Object> reqMap) {
       // TreeMap orders keys by case-sensitive String order and null values are dropped, while
       // empty strings stay. For example, {method=m, appId=a, sign=null, format=""} becomes
       // appId=a&format=&method=m.
       Map<String,String> copy = new TreeMap<>();
       for(Map.Entry<String,Object> entry : reqMap.entrySet()){
           if(entry.getValue() != null){
               copy.put(entry.getKey(),entry.getValue().toString());
           }
       }
       StringBuilder sb = new StringBuilder();
       for(Map.Entry<String,String> entry : copy.entrySet()){
           sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
       }
       // Drops the trailing ampersand; a map with only null values gives an empty string.
       return sb.length() == 0 ? "" : sb.substring(0,sb.length()-1);
   }

    private Map<String,String> post(String param) {
    	Map<String,String> resultMap = new HashMap<>();
        StringBuilder result = new StringBuilder();
        HttpURLConnection connection = null;
        BufferedWriter writer = null;
        BufferedReader reader = null;
        String traceId = "";
        try {
            URL httpUrl = new URL(config.getUrl());// 创建URL
            // 创建连接
            connection = (HttpURLConnection) httpUrl.openConnection();
            // Only HTTPS connections get the socket factory from OpTrustManager; plain HTTP uses
            // the default.
            if (connection instanceof HttpsURLConnection) {
            	((HttpsURLConnection) connection).setSSLSocketFactory(
                        OpTrustManager.instance().getSSLSocketFactory());
            }
            connection.setRequestProperty("Connection","keep-alive");
            connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=utf-8");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);

            // 发送请求参数
            writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(),CHARSET));
            writer.write(param);
            writer.flush();
            // Reading the headers completes the request, so the body must be written and flushed
            // first. The status line has a null key, which equalsIgnoreCase treats as no match,
            // and the trace header name matches in any letter case.
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                if (TRACE_ID_HEADER.equalsIgnoreCase(entry.getKey())) {
                    // Only the first value of the header is kept; a missing or empty header leaves
                    // traceId as an empty string.
                    traceId = (entry.getValue() != null && !entry.getValue().isEmpty()) ? entry.getValue().get(0) : "";
                }
            }
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),CHARSET));
            String line;
            // Lines are joined with no separator, so line breaks in the response body are dropped.
            while ( (line = reader.readLine()) != null ) {
                result.append(line);
            }
        } catch (Exception ex) {
            // Failures are logged and rethrown unchecked, so the caller never gets a partial or
            // empty body.
            logger.error(ex.getMessage(), ex);
            throw new IllegalStateException(ex.getMessage(), ex);
        } finally {
            // A close failure is only logged, so it does not replace a body already read or an
            // exception already thrown.
            try {
                if (writer != null) writer.close();
                if (reader != null) reader.close();
            } catch (IOException ioe) {
                logger.error(ioe.getMessage(), ioe);
            }
            if (connection != null) connection.disconnect();
        }
        resultMap.put("body", result.toString());
        resultMap.put("traceId", traceId);
        return resultMap;
    }

    /**
     * Keys are written as they are and only the values are URL-encoded in utf-8, in the map's own
     * iteration order. A null value becomes key= with nothing after it, and an empty map throws
     * StringIndexOutOfBoundsException at the final substring.
     */
    private String encodeOnce(Map<String, Object> jo) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : jo.entrySet()) {
            	String value = (entry.getValue() == null) ? "" : (String) entry.getValue();
                sb.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(value, CHARSET)).append("&");
            }
        } catch (UnsupportedEncodingException e) {}
        return sb.toString().substring(0, sb.length() - 1);
    }


    /**
     * Exposes the private key loaded in the constructor, the same object that signs every request.
     */
    public RSAPrivateKey getPrivateKey() {
        return privateKey;
    }

}
