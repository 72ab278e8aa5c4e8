/*
 * Sends a request described by a SupperRequest as a JSON POST with HTTP Basic credentials and
 * turns the reply into the request's own response type. execute logs the call and fills a
 * LogRouterlogDomain route record. It then delegates the HTTP work to apimRequestReJson,
 * instantiates the response class, lets it parse the body through makeDomain and hands the
 * completed record to sendLog. A blank reply ends in an ApiException, which is the exception type
 * Spring Retry repeats execute on.
 */
package com.talvibex.laser.service.ext.bus.finance.facade.http;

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
	  * Prefix for every log key and ApiException code raised by this facade.
	  */
	 private static String SYS_CODE = "extf.Esbfacade";
	    private final static SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

	    /**
	     * json request
	     * 
	     * @param url
	     * @param headers
	     * @param paramMap
	     * @return
	     */
	    private static String apimRequestReJson(String url, Map<String, String> headers, Map<String, Object> paramMap, String key, String secret) {
	        // Posts paramMap as JSON to url with Basic auth and returns the raw body, or null when
	        // the call throws IOException; execute then treats that null like a blank reply. A
	        // null or empty headers map is replaced by a fresh one, while a non-empty map passed
	        // in gets Content-Type and Authorization written into it in place.
	        if (MapUtil.isEmpty(headers)) {
	            headers = new HashMap<String, String>();
	        }
	        headers.put("Content-Type", "application/json");

	        // The Basic value is Base64 of key + ":" + secret, so key "k1" and secret "s1" encode
	        // the text "k1:s1"; getBytes uses the platform default charset.
	        headers.put("Authorization","Basic "+ Base64.encodeBase64String((key+":"+secret).getBytes()));
	        OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
	        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
	        RequestBody body;
	        // A non-null "list" entry becomes the whole body, so {list:[a,b], x:1} sends only
	        // [a,b]; otherwise the entire map is serialized. paramMap must not be null.
	        if (null != paramMap.get("list")) {
	            body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(paramMap.get("list")));
	        } else {
	            body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(paramMap));
	        }
	        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
	        // Every entry, including the two set above, is added as a request header.
	        for (Map.Entry<String, String> entry : headers.entrySet()) {
	            requestBuilder.addHeader(entry.getKey(), entry.getValue());
	        }
	        Request request = requestBuilder.build();
	        Response response = null;
	        String StringTemp = null;
	        try {
	            // The call blocks until the reply arrives, and any HTTP status yields its body
	            // because only IOException is caught here.
	            response = client.newCall(request).execute();
	            StringTemp = response.body().string();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	        return StringTemp;
	    }

	    /**
	     * Through the Spring proxy, an ApiException from execute leads to at most 3 attempts,
	     * waiting 2000 ms before the second and 3000 ms (2000 x 1.5) before the third.
	     */
	    @Override
	    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000L, multiplier = 1.5))
	    @SuppressWarnings("unchecked")
	    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
	        // A null request yields null with no HTTP call and no route record.
	        if (null ==supperRequest) {
	            return null;
	        }
	        logger.info(SYS_CODE+".execute.Request",supperRequest.getHost()+supperRequest.getOutsideApiUrl());
	        logger.info(SYS_CODE+".execute.Request.OrderNo",supperRequest.getInsideOrderNo()+"==="+ supperRequest.getOutsideOrderNo());
	        logger.info(SYS_CODE+".execute.Request.PARAM",supperRequest.getTextParams());
	        // Start time for the elapsed milliseconds logged after the call; it spans building the
	        // record and the HTTP round trip.
	        Long s = System.currentTimeMillis();
	        // The record gets the request data here and the outcome below; version "1.0" and
	        // routeDire "51" are the same for every call from this facade.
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
	        String json = apimRequestReJson(supperRequest.getHost(), supperRequest.getHeaderMap(), supperRequest.getTextParams(), supperRequest.getClientid(), supperRequest.getClientsecret());
	        Long s1 = System.currentTimeMillis();
	        logger.info(SYS_CODE+".execute.耗时"+(s1-s));
	        logger.info(SYS_CODE+".execute.Response",supperRequest.getOutsideApiUrl());
	        logger.info(SYS_CODE+".execute.Response.PARAM",supperRequest.getTextParams());
	        logger.info(SYS_CODE+".execute.Response.OrderNo",supperRequest.getInsideOrderNo()+"==="+ supperRequest.getOutsideOrderNo());
	        // For a null or blank body the record is sent with type "2" before throwing, so each
	        // failed attempt under retry logs its own record.
	        if(StringUtils.isBlank(json)){
	            logger.error(SYS_CODE+".execute.null","返回信息为空");
	            logRouterlogDomain.setRouterlogReturnstate("json");
	            logRouterlogDomain.setRouterlogReturnstates("json is null");
	            logRouterlogDomain.setRouterlogType("2");
	            sendLog(logRouterlogDomain);
	            throw new ApiException(SYS_CODE+".execute.json","返回信息为空");
	        }
	        logger.info(SYS_CODE+".execute.json",json);
	        T localResponse;
	        try {
	            // Class.newInstance needs an accessible no-argument constructor on the response
	            // class; a failure is wrapped in ApiException and is therefore retried too.
	            localResponse =  (T) supperRequest.getResponseClass().newInstance();
	        } catch (Exception xe){
	            throw new ApiException(SYS_CODE+".execute.responese", xe);
	        }
	        localResponse.setMsg(json);
	        //做实体转换，子类去实现
	        localResponse.makeDomain(json);
	        logRouterlogDomain.setRouterlogReturn(json);
	        // These are read after makeDomain, so the record carries whatever the parsing left in
	        // the response.
	        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
	        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
	        logRouterlogDomain.setRouterlogType(localResponse.getSuccess()?"0":"1");//路由日志 1失败 0成功
	        sendLog(logRouterlogDomain);
	        return localResponse;
	    }

	    /**
	     * Returns null; this facade authenticates with the Basic header rather than a signature.
	     */
	    @Override
	    public String sign( Map<String, String> param) {
	        return null;
	    }

	    /**
	     * Each constructor only forwards its arguments to SupperFacade; the Spring bean is built
	     * through the no-argument one.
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

	    public Esbfacade(Map<String, Object> map) {
	        super(map);
	    }

		public Esbfacade() {
			super();
		}
}
