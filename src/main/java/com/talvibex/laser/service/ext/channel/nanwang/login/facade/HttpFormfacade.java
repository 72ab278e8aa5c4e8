/*
 * Posts a request as a form and turns the raw reply into a typed response. execute builds the URL
 * from the host and the request's method path, then passes the text parameters to
 * httpRequestReJson, which copies them into a string map and posts them. execute then creates the
 * response object reflectively and hands it the body. Transport and conversion failures are logged
 * and raised as ApiException.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.facade;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.nanwang.login.common.facade.SupperFacade;
import com.talvibex.laser.service.ext.channel.nanwang.login.common.request.SupperRequest;
import com.talvibex.laser.service.ext.channel.nanwang.login.common.respone.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于form表单的post提交
 */
public class HttpFormfacade extends SupperFacade {

	private static String SYS_CODE = "HttpFormfacade";

	private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);
	
	/**
	 * Each value is cast to String, so a non-string value raises ClassCastException; that error, a
	 * null map and any post failure all reach the catch, which logs the URL and wraps the cause.
	 */
	private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
		String json = "";
		try {
			Map<String, String> sendParam = new HashMap<String, String>();
			for (String key : sendhttpParam.keySet()) {
				sendParam.put(key, (String) sendhttpParam.get(key));
			}
			// Connect timeout is 10 seconds and read timeout is 60 seconds.
			json = WebUtils.doPost(requestUrl, sendParam, 10000, 60000,null);
			return json;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".webUtilRequest.e", requestUrl, e);
			throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
		}
	}

	/**
	 * 系统骨架公用方法,执行第三方服务
	 * 
	 * @param supperRequest
	 *            req--必须，the service request,需要注意的是，请传入根路径，无需添加host地址
	 * @return T
	 * @throws ApiException
	 */
	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		if (null == supperRequest) {
			return null;
		}
		String url = getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod());
		String json = httpRequestReJson(url, supperRequest.getTextParams());
		logger.error(SYS_CODE + ".Httpfacade.execute.json", url + "=" + json + "=" + supperRequest.getTextParams());
		T _tObj;
		try {
			// The response class needs an accessible no-argument constructor; otherwise the
			// reflective failure is wrapped as ApiException.
			_tObj = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		}
		// The raw reply is stored as the body first and is then parsed by makeDomain from the same
		// string.
		_tObj.setBody(json);
		_tObj.makeDomain(json);
		return _tObj;
	}

	@Override
	public String sign(Map<String, String> param) {
		return null;
	}

	public HttpFormfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);

	}

	public HttpFormfacade(String host) {
		super(host);

	}
}
