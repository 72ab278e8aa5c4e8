/*
 * Form-post client for the zs side: execute joins the host with the request's method path, posts
 * the request's text parameters as string form fields, then creates the request's response class
 * and hands it the returned text, first as body and then to makeDomain.
 */
package com.talvibex.laser.service.adapter.zs.integration.facade.http;

import com.talvibex.laser.service.adapter.sso.common.facade.SupperFacade;
import com.talvibex.laser.service.adapter.sso.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.sso.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the request parameters as form fields to the host and builds the typed response from the
 * returned text.
 */
public class HttpFormfacade extends SupperFacade {
	private static String SYS_CODE = "zs.HttpFormfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);

	private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
		try {
			Map<String, String> sendParam = new HashMap<String, String>();
			// Each value is cast to String, so a non-String value throws ClassCastException and a
			// null map throws NullPointerException; both are caught below, logged with the URL
			// only, and rethrown as ApiException.
			for (String key : sendhttpParam.keySet()) {
				sendParam.put(key, (String) sendhttpParam.get(key));
			}
			// 10000 ms is passed for both timeout arguments.
			return WebUtils.doPost(requestUrl, sendParam, 10000, 10000);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".httpRequestReJson.e", requestUrl, e);
			throw new ApiException(SYS_CODE + ".httpRequestReJson.ex", e);
		}
	}

	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		if (null == supperRequest) {
			return null;
		}
		String url = getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod());
		String json = httpRequestReJson(url, supperRequest.getTextParams());
		T localResponse = null;
		try {
			// Needs an accessible no-argument constructor on the response class; otherwise the
			// failure is rethrown as ApiException.
			localResponse = (T) supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		}
		localResponse.setBody(json);
		localResponse.makeDomain(json);
		return localResponse;
	}

	@Override
	public String sign(Map<String, String> param) {
		// Always null; this class adds no signature.
		return null;
	}

	public HttpFormfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);
	}

}
