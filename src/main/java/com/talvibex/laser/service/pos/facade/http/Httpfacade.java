/*
 * Posts a request's parameter map to the host joined with the request's method path, and wraps
 * whatever text comes back in a new instance of the request's response class. execute builds the
 * URL, and httpRequestReJson sends the map through WebUtils and turns any exception into failure
 * JSON. execute then stores that text as the response's msg and passes it to makeDomain. Because
 * network failures become text, a response object is returned even when the call fails. The retry
 * on execute reacts to ApiException, which execute itself throws when the response class cannot be
 * instantiated.
 */
package com.talvibex.laser.service.pos.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.facade.SupperFacade;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

/**
 * Facade that posts the parameter map as JSON through WebUtils and returns failure JSON instead of
 * throwing on HTTP errors.
 */
public class Httpfacade extends SupperFacade {
	/**
	 * Prefix put in front of the log keys this class writes.
	 */
	private static String SYS_CODE = "Httpfacade";
	private final static SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);
	/**
	 * The full parameter map is logged before the request is sent.
	 */
	private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
		logger.error(SYS_CODE+".httpRequestReJson.param", requestUrl+"==="+sendhttpParam.toString());
		String json="";
		try {
			// Every exception from this call is caught below, so httpRequestReJson returns a
			// string instead of throwing.
			json= WebUtils.doPostByJson(requestUrl,sendhttpParam,10000,60000);
		}catch (Exception e){
			logger.error(SYS_CODE+".HttpListfacade.e",e);
			// The failure JSON goes back to execute as if it were a reply body, so it reaches
			// setMsg and makeDomain like any real answer.
			json= buildfFaileJson(e.toString(),sendhttpParam);
		}
		return json;
	}
	/**
	 * Spring Retry runs execute up to 3 times in all when an ApiException escapes, waiting 2000 ms
	 * before the second try and 3000 ms (2000 × 1.5) before the third. This applies only when
	 * execute is called through a Spring proxy with retry enabled.
	 */
	@Override
	@Retryable(value = ApiException.class,
			maxAttempts = 3,
			backoff = @Backoff(delay = 2000l,multiplier = 1.5))
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		// A null request returns null before any URL is built or request sent.
		if(null==supperRequest) return null;
		String url =getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod())? "" : supperRequest.getTopHttpMethod());
		String json=httpRequestReJson(url, supperRequest.getTextParams());
		// Only the body length is logged, at error level, on every call.
		logger.error("json===:===size is" + json.length());
		T localResponse=null;
		try {
			// This needs an accessible no-argument constructor on the response class. No JSON is
			// bound into the object here, so its fields hold only what makeDomain sets.
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			// Wrapping the reflection failure in ApiException is what lets the retry above apply
			// to this case.
			throw new ApiException(xe);
		} 
		// msg gets the exact text that was received or built, whatever makeDomain then does with
		// it.
		localResponse.setMsg(json);
		//检查返回值
		localResponse.makeDomain(json);
		return localResponse;
	}
	 
	public Httpfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);
	}
	public Httpfacade(String host) {
		super(host);
	}
	/**
	 * This override does no signing and returns null, and nothing in this class calls it.
	 */
	@Override
	public String sign(Map<String, String> params) {
		return null;
	}
	/**
	 * This failure JSON uses the key "returncode", while HttpListfacade uses "faileCode". Callers
	 * have to check the key that matches the facade.
	 */
	public String buildfFaileJson(String e, Map<String, Object> sendhttpParam){
		Map<String, Object> map = new HashMap<>();
		// "-1" is a string value in the JSON, not a number.
		map.put("returncode","-1");
		map.put("msg",e);
		map.put("param",JsonUtil.buildNonNullBinder().toJson(sendhttpParam));
		return JsonUtil.buildNormalBinder().toJson(map);
	}

}
