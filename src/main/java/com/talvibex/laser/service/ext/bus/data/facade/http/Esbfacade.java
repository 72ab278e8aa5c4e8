/*
 * Sends ESB requests as JSON POSTs over OkHttp with HTTP Basic authentication and turns the reply
 * into a typed response. execute logs the request, builds a route-log record and calls
 * apimRequestReJson with the request host as the full URL. It then fails with ApiException on a
 * blank body; otherwise it instantiates the request's response class, lets that class parse the
 * raw JSON, and sends the completed log record through sendLog. Spring Retry repeats execute when
 * it throws ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.bus.app.common.SupperFacade;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.ext.bus.data.util.OKHttpClientUtil;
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
public  class Esbfacade extends SupperFacade {
	private static String SYS_CODE = "busdataweibo.Esbfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

	/**
	 * Builds and runs one synchronous POST and returns the body text, or null when the call throws
	 * IOException.
	 */
	private static String apimRequestReJson(String url, Map<String, String> params, Map<String, Object> bodyParams, String key, String secret) {
		// A null or empty header map is replaced. A non-empty one is written into directly, so the
		// caller's map gains the two headers below.
		if (MapUtil.isEmpty(params)) {
			params = new HashMap<>();
		}
		params.put("Content-Type",  "application/json");
		// The Basic credential is the Base64 of key, colon, secret, taken as bytes in the platform
		// default charset; for key k1 and secret s1 the encoded text is that of k1:s1.
		params.put("Authorization", "Basic " + Base64.encodeBase64String((key + ":" + secret).getBytes()));


		OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");    //数据类型为json格式，
		RequestBody body ;
		// bodyParams must not be null. When it holds a list entry, only that value is serialized,
		// so the body becomes that list's JSON instead of the whole map.
		if(null!=bodyParams.get("list"))
			body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(bodyParams.get("list")));
		else{
			body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(bodyParams));
		}

		Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			requestBuilder.addHeader(entry.getKey(), entry.getValue());
		}
		Request request = requestBuilder.build();
		Response response =null;
		String StringTemp =null;
		// An IOException is printed and leaves StringTemp null. execute treats that as blank and
		// turns it into a retryable ApiException.
		try {
			response = client.newCall(request).execute();
			StringTemp = response.body().string();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return StringTemp;
	}

	@Override
	@Retryable(value = ApiException.class ,maxAttempts = 3, backoff = @Backoff(delay = 2000,multiplier = 1.5))
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		if(null == supperRequest)
			return null;

		logger.info(SYS_CODE+".execute.Request", supperRequest.getHost()+supperRequest.getOutsideApiUrl());
		logger.info(SYS_CODE+".execute.Request.OrderNo", supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
		logger.info(SYS_CODE+".execute.Request.PARAM", supperRequest.getTextParams());

		Long s = System.currentTimeMillis();

		LogRouterlogDomain logRouterlogDomain=new LogRouterlogDomain();
		logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
		logRouterlogDomain.setAppapiVersion("1.0");
		logRouterlogDomain.setRouteDire("51");
		logRouterlogDomain.setRouterlogName("");
		String msg=JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
		logRouterlogDomain.setRouterlogMessage(msg);
		logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
		logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
		logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());
		// The host alone is the target URL; outsideApiUrl only feeds the logs and the log record's
		// api code.
		String json = apimRequestReJson(supperRequest.getHost(), supperRequest.getHeaderMap(), supperRequest.getTextParams(), supperRequest.getClientid(), supperRequest.getClientsecret());
		Long s1 = System.currentTimeMillis();
		logger.info(SYS_CODE+".execute.耗时" + (s1-s));
		logger.info(SYS_CODE+".execute.Response", supperRequest.getOutsideApiUrl());
		logger.info(SYS_CODE+".execute.Response.PARAM", supperRequest.getTextParams());
		logger.info(SYS_CODE+".execute.Response.OrderNo", supperRequest.getInsideOrderNo()+"==="+supperRequest.getOutsideOrderNo());
		// A blank reply is logged with type 2 and thrown before any response object is built.
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE+".execute.null", "返回信息为空");
			logRouterlogDomain.setRouterlogReturnstate("json");
			logRouterlogDomain.setRouterlogReturnstates("json is null");
			logRouterlogDomain.setRouterlogType("2");
			sendLog(logRouterlogDomain);
			throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");
		}
		logger.info(SYS_CODE+".execute.json", json);
		T localResponse = null;
		try {

			// The response class needs an accessible no-argument constructor. Reflection failures
			// become ApiException, which also triggers a retry.
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {

			throw new ApiException(SYS_CODE + ".execute.responese", xe);
		}
		localResponse.setMsg(json); // 返回原始值

		localResponse.makeDomain(json);
		logRouterlogDomain.setRouterlogReturn(json);
		// Error code, message and success flag are read after makeDomain has parsed the JSON;
		// success maps to type 0 and failure to type 1.
		logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
		logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
		logRouterlogDomain.setRouterlogType(localResponse.getSuccess()?"0":"1");
		sendLog(logRouterlogDomain);
		return localResponse;
	}

	@Override
	public String sign(Map<String, String> param) {
		return null;
	}


	public Esbfacade(String host,String appkey,String secret ,String signtype)
	{
		super(host,appkey,secret,signtype);
	}

	public Esbfacade(String host,String accessToken) {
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
