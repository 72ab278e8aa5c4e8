/*
 * Sends requests to an external HTTP API with OkHttp and turns each reply into a typed
 * SupperResponse. execute POSTs the request's text params as a JSON body, while executeDoGet
 * appends them to the URL as a query string. Both use Basic authorization built from the client id
 * and secret. Each call builds a LogRouterlogDomain record, fills it with the request and then the
 * outcome, and passes it to sendLog. A blank reply raises ApiException, which the @Retryable
 * settings turn into up to three attempts.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.http;

import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.asd.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.channel.asd.common.SupperFacade;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.channel.yz.util.OKHttpClientUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;

@Service("esbfacade")
public class Esbfacade extends SupperFacade {

    private static String SYS_CODE = "asddata.Esbfacade";
    /**
     * The logger is created for RestTempfacade.class, so its entries appear under that class name,
     * not this one.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

    /***
     * body格式
     * 
     * @param url
     * @param params
     * @param bodyParams
     * @param key
     * @param secret
     * @return
     */
    private static String apimRequestReJson(String url, Map<String, String> params, Map<String, Object> bodyParams, String key, String secret) {
        // When the header map is empty a new map is used. Otherwise the caller's own map receives
        // the Content-Type and Authorization entries.
        if (MapUtil.isEmpty(params)) {
            params = new HashMap<>();
        }
        params.put("Content-Type", "application/json");
        // Encodes "key:secret" in Base64: key "k" and secret "s" give "k:s", so the header is
        // "Basic azpz". Unlike the GET variant, this header is added even when key or secret is
        // blank.
        params.put("Authorization", "Basic " + Base64.encodeBase64String((key + ":" + secret).getBytes()));
        OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body;
        // If the params hold a "list" entry, only that value becomes the body. For example,
        // {"list":[{"a":1}]} is sent as [{"a":1}], and any other entries are not sent. Without it,
        // the whole map is serialized.
        if (null != bodyParams.get("list")) {
            body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(bodyParams.get("list")));
        } else {
            body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(bodyParams));
        }
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();

        Response response = null;
        String StringTemp = null;
        try {
            // An IOException is printed and the method returns null. execute treats that like an
            // empty reply and throws ApiException, which triggers a retry.
            response = client.newCall(request).execute();
            StringTemp = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return StringTemp;
    }

    /***
     * get 格式
     *
     * @param url
     * @param params
     * @param urlParams
     * @param key
     * @param secret
     * @return
     */
    private static String apimRequestReJsonDoGet(String url, Map<String,String> params,Map<String,Object> urlParams, String key, String secret) {
        if (MapUtil.isEmpty(params)) {
            params = new HashMap<>();
        }
        params.put("Content-Type", "application/json");
        // Authorization is sent only when both key and secret are non-blank, so unauthenticated
        // GETs are possible.
        if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(secret)) {
            params.put("Authorization", "Basic " + Base64.encodeBase64String((key + ":" + secret).getBytes()));
        }
        OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
        MediaType.parse("application/json;charset=utf-8");
        //拼接路由参数
        StringBuilder sb = new StringBuilder(url);
        int i = 0;
        for (Map.Entry<String, Object> entry: urlParams.entrySet()) {
            i++;
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(encodeQueryValue(entry.getValue()));
            // The counter compares against the map size so "&" goes between pairs but not after
            // the last. An empty map leaves the url unchanged.
            if(i!=urlParams.size()){
                sb.append("&");
            }
        }
        url = sb.toString();

        Request.Builder requestBuilder = new Request.Builder().url(url).get();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();
        logger.info(SYS_CODE+".request=====",request);
        Response response = null;
        String StringTemp = null;
        try {
            Long s5=System.currentTimeMillis();
            response = client.newCall(request).execute();
            Long s7=System.currentTimeMillis();
            logger.info(SYS_CODE+".currentTimeMillis=====",s7-s5);
            StringTemp = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return StringTemp;
    }

    /**
     * URL-encodes one value as UTF-8: keys are not encoded, and a null value becomes the text
     * "null". UTF-8 is always supported by Java, so the wrapped exception should not occur in
     * practice.
     */
    private static String encodeQueryValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    
    /**
     * Up to three attempts in all for ApiException, waiting 2000 ms before the second attempt and
     * 3000 ms (2000 × 1.5) before the third. Other exceptions are not retried.
     */
    @Override
    @Retryable(
            value = ApiException.class, 
            maxAttempts = 3, 
            backoff = @Backoff(delay = 2000,multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        // A null request returns null at once, with nothing logged or sent.
        if (null == supperRequest) {
            return null;
        }
        logger.info(SYS_CODE+".execute.Request",supperRequest.getHost()+supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE+".execute.Request.OrderNo",supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
        logger.info(SYS_CODE+".execute.Request.PARAM",supperRequest.getTextParams());
            Long s=System.currentTimeMillis();

        // The log record is filled with request details before the call. Each attempt, including
        // retries, builds and sends its own record.
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        String msg = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
        logRouterlogDomain.setRouterlogMessage(msg);
        logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
        logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
        logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());


        // Only getHost() is used as the target URL. getOutsideApiUrl is used only for logging and
        // the log record.
        String json = apimRequestReJson(supperRequest.getHost(), supperRequest.getHeaderMap(), supperRequest.getTextParams(), supperRequest.getClientid(), supperRequest.getClientsecret());
        Long s1=System.currentTimeMillis();
        logger.info(SYS_CODE+".execute.耗时"+(s1-s));
        logger.info(SYS_CODE+".execute.Response",supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE+".execute.Response.PARAM",supperRequest.getTextParams());
        logger.info(SYS_CODE+".execute.Response.OrderNo",supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
        // A blank or missing reply is recorded with type "2" and sent, then ApiException is
        // thrown, which starts the next retry.
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE+".execute.null","返回信息为空");
            logRouterlogDomain.setRouterlogReturnstate("json");
            logRouterlogDomain.setRouterlogReturnstates("json is null");
            logRouterlogDomain.setRouterlogType("2");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE+".execute.json", "返回信息为空");
        }
        logger.info(SYS_CODE+".execute.json",json);
		T localResponse = null;
		try {
			// The response class needs an accessible no-argument constructor. If it cannot be
			// created, the failure is wrapped in ApiException and so is also retried.
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
            throw new ApiException(SYS_CODE+".execute.responese", xe);
		}
		// The raw JSON is set as msg before makeDomain parses it. The log record reads errorCode,
		// msg and success only after makeDomain, so it reflects whatever parsing set.
		localResponse.setMsg(json);

        localResponse.makeDomain(json);
        logRouterlogDomain.setRouterlogReturn(json);
        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        // Type "0" marks success and "1" a parsed but unsuccessful reply. An unsuccessful reply is
        // returned to the caller, not thrown, so it is never retried.
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess()?"0":"1");
        sendLog(logRouterlogDomain);
        return localResponse;
    }


    /**
     * Same flow as execute but sends a GET with the text params in the query string. Its backoff
     * is longer: 6000 ms, then 9000 ms, over at most three attempts.
     */
    @Retryable(
            value = ApiException.class,
            maxAttempts = 3,
            backoff = @Backoff(delay = 6000,multiplier = 1.5))
    public <T extends SupperResponse> T executeDoGet(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        logger.info(SYS_CODE+".execute.Request",supperRequest.getHost()+supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE+".execute.Request.OrderNo",supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
        logger.info(SYS_CODE+".execute.Request.PARAM",supperRequest.getTextParams());
        Long s=System.currentTimeMillis();

        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        String msg = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
        logRouterlogDomain.setRouterlogMessage(msg);
        logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
        logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
        logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());


        String json = apimRequestReJsonDoGet(supperRequest.getHost(), supperRequest.getHeaderMap(), supperRequest.getTextParams(), supperRequest.getClientid(), supperRequest.getClientsecret());
        Long s1=System.currentTimeMillis();
        logger.info(SYS_CODE+".execute.耗时"+(s1-s));
        logger.info(SYS_CODE+".execute.Response",supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE+".execute.Response.PARAM",supperRequest.getTextParams());
        logger.info(SYS_CODE+".execute.Response.OrderNo",supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE+".execute.null","返回信息为空");
            logRouterlogDomain.setRouterlogReturnstate("json");
            logRouterlogDomain.setRouterlogReturnstates("json is null");
            logRouterlogDomain.setRouterlogType("2");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE+".execute.json", "返回信息为空");
        }
        logger.info(SYS_CODE+".execute.json",json);
        T localResponse = null;
        try {
            localResponse = supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(SYS_CODE+".execute.responese", xe);
        }
        localResponse.setMsg(json);

        localResponse.makeDomain(json);
        logRouterlogDomain.setRouterlogReturn(json);
        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess()?"0":"1");
        sendLog(logRouterlogDomain);
        return localResponse;
    }



    /**
     * Always returns null, whatever the parameters.
     */
    @Override
    public String sign(Map<String,String> param) {
        return null ;
    }




    /**
     * Each constructor only forwards its arguments to SupperFacade.
     */
    public Esbfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public Esbfacade(String host, String accessToken) {
        super(host, accessToken);
    }

    public Esbfacade(String host) {
        super(host);
    }
    
    public  Esbfacade(Map<String, Object> map) {
        super(map);
    }

    /**
     * With several constructors and none marked for injection, Spring builds the "esbfacade" bean
     * through this no-argument one.
     */
    public Esbfacade() {
        super();
    }


}
