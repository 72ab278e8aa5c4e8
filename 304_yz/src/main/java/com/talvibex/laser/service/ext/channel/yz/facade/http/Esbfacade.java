/*
 * Sends a request described by a SupperRequest to an HTTP endpoint through the OkHttp client from
 * OKHttpClientUtil, and turns the reply into a response object. execute posts the text parameters
 * as a JSON body, while executeDoGet appends them to the query string. Both add a JSON
 * Content-Type and a Basic Authorization header built from the client id and secret. Each entry
 * point logs the call and fills a LogRouterlogDomain. A blank reply raises ApiException. Otherwise
 * the request's response class is instantiated, fed the raw JSON through setMsg and makeDomain,
 * and the filled log record goes to the inherited sendLog.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.http;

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

    /**
     * Prefix for every log key and ApiException code in this class, e.g.
     * "yzdata.Esbfacade.execute.json".
     */
    private static String SYS_CODE = "yzdata.Esbfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

    /**
     * Returns the raw reply body as a string, or null when the call fails with IOException,
     * because the exception is printed and swallowed. execute treats that null as a blank reply.
     */
    private static String apimRequestReJson(String url, Map<String, String> params, Map<String, Object> bodyParams, String key, String secret) {
		if (MapUtil.isEmpty(params)) {
			params = new HashMap<String, String>();
		}
        // When the passed header map is not empty, these entries are written into the caller's own
        // map rather than a copy, so the SupperRequest's header map keeps them after the call.
        params.put("Content-Type", "application/json");

        // Builds standard Basic credentials, "Basic " plus Base64 of "key:secret"; for key "a" and
        // secret "b" that is "Basic YTpi". getBytes uses the platform default charset. Unlike the
        // GET variant, this header is added even when key or secret is blank.
        String val = key + ":" + secret;
        params.put("Authorization", "Basic "
                + Base64.encodeBase64String(val.getBytes()));
		OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body;
        // A non-null "list" entry replaces the whole map as the body, so {"list":[1,2],"x":3} is
        // sent as just [1,2]; without it the whole map is sent as a JSON object.
        if(null != bodyParams.get("list")){
            body = RequestBody.create(mediaType,  JsonUtil.buildNonDefaultBinder().toJson(bodyParams.get("list")));
        }else{
            body = RequestBody.create(mediaType,  JsonUtil.buildNonDefaultBinder().toJson(bodyParams));
        }
		Request.Builder requestBuilder = new Request.Builder().url(url)
				.post(body);
		// Headers are added, not set, so an entry given twice by different means would appear
		// twice on the request.
		for (Map.Entry<String, String> entry: params.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
		Request request = requestBuilder.build();
		Response response = null;
		String StringTemp = null;
		try {
			 response = client.newCall(request).execute();
			 StringTemp= response.body().string();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return StringTemp;
	}

    /**
     * GET variant. urlParams are appended straight onto url, so url must already end with "?" or
     * "&". Keys are not URL-encoded; values are URL-encoded as UTF-8.
     */
    private static String apimRequestReJsonDoGet(String url, Map<String, String> headParams, Map<String, Object> urlParams, String key, String secret) {
        if (MapUtil.isEmpty(headParams)) {
            headParams = new HashMap<String, String>();
        }
        headParams.put("Content-Type", "application/json");
        // Authorization is sent only when both key and secret are non-blank, so an endpoint
        // without credentials gets just the Content-Type header.
        if(StringUtils.isNotBlank(key)&&StringUtils.isNotBlank(secret)){
            String val = key + ":" + secret;
            headParams.put("Authorization", "Basic "
                    + Base64.encodeBase64String(val.getBytes()));
        }
        OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
        MediaType.parse("application/json;charset=utf-8");
        StringBuilder sb = new StringBuilder(url);
        // Counts entries so that "&" is placed between pairs but not after the last one.
        int i = 0;
        for (Map.Entry<String, Object> entry : urlParams.entrySet()){
            i++;
            sb.append(entry.getKey());
            sb.append("=");
            // Each value is cast to String, so a non-String value throws ClassCastException here.
            // A null value is sent as the text "null", because encodeQueryValue runs it through
            // String.valueOf.
            sb.append(encodeQueryValue((String)entry.getValue()));
            if (i != urlParams.size()){
                sb.append("&");
            }
        }
        url = sb.toString();
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .get();
        for (Map.Entry<String, String> entry : headParams.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();
        Response response = null;
        String StringTemp = null;
        try {
            response = client.newCall(request).execute();
            StringTemp= response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringTemp;
    }

    /**
     * URLEncoder uses form encoding, so a space becomes "+" rather than "%20". UTF-8 is always
     * supported by the JVM, so the wrapped exception is not expected in practice.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * With Spring Retry enabled and the call going through the bean proxy, an ApiException thrown
     * here triggers up to 3 attempts in total. The wait is 2000 ms before the second attempt and
     * 3000 ms (2000 × 1.5) before the third. A swallowed IOException reaches this retry because it
     * surfaces as a blank reply.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest ) {
            return null;
        }
        // The logged address is host plus outside API URL, but the request below goes to getHost()
        // alone. getOutsideApiUrl() serves only for logging and as the log record's API code.
        logger.info(SYS_CODE + ".execute.Request", supperRequest.getHost() +supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Request.OrderNo", supperRequest.getInsideOrderNo() +"==="+ supperRequest.getOutsideOrderNo() );
        logger.info(SYS_CODE + ".execute.Request.PARAM", supperRequest.getTextParams());
        Long s = System.currentTimeMillis();
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
        logRouterlogDomain.setAppapiVersion("1.0");
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        // Serializes the parameters once for the log record, separately from the serialization
        // used for the HTTP body.
        String msg = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
        logRouterlogDomain.setRouterlogMessage(msg);
        logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
        logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
        logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());
        // Runs synchronously. The elapsed time logged next covers only this HTTP exchange plus the
        // log-record setup.
        String json = apimRequestReJson(supperRequest.getHost(), supperRequest.getHeaderMap(), supperRequest.getTextParams(), supperRequest.getClientid(), supperRequest.getClientsecret());
        Long s1 = System.currentTimeMillis();
        logger.info(SYS_CODE + ".execute.耗时" + (s1-s));
        logger.info(SYS_CODE + ".execute.Response", supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Response.PARAM", supperRequest.getTextParams());
        logger.info(SYS_CODE + ".execute.Response.OrderNo", supperRequest.getInsideOrderNo() +"==="+ supperRequest.getOutsideOrderNo() );
        // Blank covers both a null reply from a failed call and an empty body. Such a case is
        // logged with type "2" and sent before throwing, so each failed attempt under retry
        // produces its own log record.
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE + ".execute.null", "返回信息为空");
            logRouterlogDomain.setRouterlogReturnstate("json");
            logRouterlogDomain.setRouterlogReturnstates("json is null");
            logRouterlogDomain.setRouterlogType("2");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");
        }
        logger.info(SYS_CODE + ".execute.json", json);
        T localResponse;
        // The response class needs an accessible no-argument constructor. A failure here throws
        // ApiException without sending a log record, and under @Retryable it also causes a retry.
        try {
            localResponse = supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(SYS_CODE + ".execute.responese", xe);
        }
        // setMsg runs before makeDomain, so getMsg below reports whatever makeDomain leaves in
        // place.
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        logRouterlogDomain.setRouterlogReturn(json);
        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        // The log type is "0" when the parsed response reports success and "1" otherwise, so an
        // error reply from the server is still returned normally rather than thrown.
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess() ? "0" : "1");
        sendLog(logRouterlogDomain);
        return localResponse;
    }

    public <T extends SupperResponse> T executeDoGet(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        logger.info(SYS_CODE + ".execute.Request", supperRequest.getHost() +supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Request.OrderNo", supperRequest.getInsideOrderNo() +"==="+ supperRequest.getOutsideOrderNo() );
        logger.info(SYS_CODE + ".execute.Request.PARAM", supperRequest.getTextParams());
        Long s = System.currentTimeMillis();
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
        // The host must already end with "?" or "&", since the parameters are appended directly to
        // it.
        String json = apimRequestReJsonDoGet(supperRequest.getHost(), supperRequest.getHeaderMap(), supperRequest.getTextParams(), supperRequest.getClientid(), supperRequest.getClientsecret());
        Long s1 = System.currentTimeMillis();
        logger.info(SYS_CODE + ".execute.耗时" + (s1 - s));
        logger.info(SYS_CODE + ".execute.Response", supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Response.PARAM", supperRequest.getTextParams());
        logger.info(SYS_CODE + ".execute.Response.OrderNo", supperRequest.getInsideOrderNo() +"==="+ supperRequest.getOutsideOrderNo() );
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".execute.null", "返回信息为空");
            logRouterlogDomain.setRouterlogReturnstate("json");
            logRouterlogDomain.setRouterlogReturnstates("json is null");
            logRouterlogDomain.setRouterlogType("2");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");
        }
        logger.info(SYS_CODE + ".execute.json", json);
        T localResponse;
        try {
            localResponse = supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(SYS_CODE + ".execute.responese", xe);
        }
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        logRouterlogDomain.setRouterlogReturn(json);
        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess() ? "0" : "1");
        sendLog(logRouterlogDomain);
        return localResponse;
    }

    @Override
    public String sign(Map<String, String> param) {
        return null;
    }

    public Esbfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public Esbfacade(String host, String accessToken) {
        super(host, accessToken);
    }

    public Esbfacade(String host) {
        super(host);
    }

    public Esbfacade(Map<String, Object> map) {
        super(map);
    }

    /**
     * No-argument constructor used when the class is created as the "esbfacade" Spring bean.
     */
    public Esbfacade() {
    }

}
