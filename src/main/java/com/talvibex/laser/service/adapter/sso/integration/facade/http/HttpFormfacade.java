/*
 * Sends a request's text parameters as a form POST to the host plus the request's method path,
 * then builds the request's declared response type from the reply. execute builds the URL, calls
 * httpRequestReJson, creates the response class by reflection, stores the raw body and lets the
 * response's makeDomain parse it. A failure in the POST or in creating the response is rethrown as
 * ApiException, and sign returns no signature.
 */
package com.talvibex.laser.service.adapter.sso.integration.facade.http;

import com.talvibex.laser.service.adapter.sso.common.facade.SupperFacade;
import com.talvibex.laser.service.adapter.sso.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.sso.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpFormfacade extends SupperFacade {

	private static String SYS_CODE = "HttpFormfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);

	private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
		String json = "";
		try {
			Map<String,String> sendParam = new HashMap();
			// Each value is cast to String, so a non-String value throws here and the catch below
			// turns it into ApiException.
			for(String key:sendhttpParam.keySet()){
				sendParam.put(key,(String)sendhttpParam.get(key));
			}
			// Both timeouts are 10000, so a stalled peer cannot hold the calling thread for long.
			json = WebUtils.doPost(requestUrl, sendParam, 10000, 10000, null);
			return json;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".webUtilRequest.e", requestUrl, e);
			throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
		}
	}
	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		String json;
		if (null == supperRequest)
			return null;
		// A blank method path leaves the URL as the bare host; for example, host "h" with method
		// "/a" gives "h/a".
		String url = getHost()
				+ (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod());
		json = httpRequestReJson(url, supperRequest.getTextParams());
		// Only the URL and the body length are logged, with 0 when the body is null.
		logger.error(SYS_CODE + ".Httpfacade.execute.json", url + "=" + (null == json ? 0 : json.length()));
		T localResponse;
		try {
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		}
		localResponse.setBody(json);
		localResponse.makeDomain(json);
		return localResponse;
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
