/*
 * Posts a request's parameters as JSON to the host plus the request's method path, with an access
 * token put into the URL, and turns the reply into the request's response type. execute builds the
 * URL and passes the parameter map to httpRequestReJson. That method chooses the body, posts it
 * and writes the reply map back out as a JSON string. execute then makes a new response object,
 * stores the raw JSON on it and has it parse itself. Failures in the HTTP step become
 * ApiException, the type the Retryable setting on execute retries.
 */
package com.talvibex.laser.service.pos.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.facade.SupperFacade;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.common.response.SupperResponse;
import com.talvibex.laser.service.pos.utils.PosAccessTokenUtil;
import com.talvibex.laser.service.pos.utils.RequestUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.Map;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class HttpFormfacade extends SupperFacade {
	private static String SYS_CODE = "HttpFormfacade";
	private final static SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);
	/**
	 * The result is the reply map that postForEntity parsed, serialised again with the normal
	 * binder, not the raw body text. The literal ACCESS_TOKEN in requestUrl is replaced with the
	 * token from PosAccessTokenUtil on every call, including retries.
	 */
	private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
		String json="";
		try {
			String accessToken = PosAccessTokenUtil.getAccessToken("APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER") ;
			// the URL with the token is kept apart so the token never reaches the logs
			String tokenUrl=requestUrl.replace("ACCESS_TOKEN",accessToken);

			// When there is no "reqJson" entry, the whole parameter map is posted as JSON
			// instead of a prepared JSON body.
			if(EmptyUtil.isEmpty(sendhttpParam.get("reqJson"))){
				Map<String, Object> maps = RequestUtils.postForEntity(tokenUrl, JsonUtil.buildNormalBinder().toJson(sendhttpParam), null);
				json=JsonUtil.buildNormalBinder().toJson(maps);
			}else{
				Map<String, Object> maps = RequestUtils.postForEntity(tokenUrl, String.valueOf(sendhttpParam.get("reqJson")), null);
				json= JsonUtil.buildNormalBinder().toJson(maps);
			}

			logger.error(SYS_CODE+"json.返回Result>>>>",json);

			return json;
		}catch (IOException e) {
			logger.error(SYS_CODE+".webUtilRequest.e", requestUrl, e);
			throw new ApiException(SYS_CODE+".调用结束 返回异常\n" + e);
		} catch (Exception e) {
			logger.error(SYS_CODE+".webUtilRequest.e", requestUrl, e);
			throw new ApiException(SYS_CODE+".HttpRequestReJson.ex\n", e);
		}
	}
	/**
	 * Spring Retry makes at most 3 attempts on ApiException, waiting 2000 ms and then 3000 ms
	 * (2000 × 1.5). It applies only when the method is called through a Spring proxy.
	 */
	@Override
	@Retryable(value = ApiException.class,
			maxAttempts = 3,
			backoff = @Backoff(delay = 2000l,multiplier = 1.5))
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		if(null==supperRequest) return null;
		// The path is appended with no separator added, so host "H/" and path "a/b" give "H/a/b".
		// A blank path leaves the bare host.
		String url =getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod())? "" : supperRequest.getTopHttpMethod());
		String json=httpRequestReJson(url, supperRequest.getTextParams());
		// An empty reply returns null instead of a response object, so callers must handle null as
		// well as a parsed response.
		if(StringUtils.isEmpty(json)){
			logger.error(SYS_CODE+".execute.json",url+"===="+supperRequest.getTextParams());
			return null;
		}
		logger.error(SYS_CODE+".Httpfacade.execute.json", url + "=" + json +"="+supperRequest.getTextParams());
		T localResponse=null;
		try {
			// newInstance needs an accessible no-arg constructor. A reflection failure becomes an
			// ApiException, which retries the whole call, HTTP post included.
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		} 
		localResponse.setMsg(json);
		//检查返回值
		localResponse.makeDomain(json);
		return localResponse;
	}
	 
	public HttpFormfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);
	}
	public HttpFormfacade(String host, String accessToken) {
		super(host, accessToken);
	}
	public HttpFormfacade(String host) {
		super(host);
	}
	/**
	 * No signature is computed; the only credential this class applies is the token placed into
	 * the URL.
	 */
	@Override
	public String sign(Map<String, String> params) {
		return null;
	}
	

}
