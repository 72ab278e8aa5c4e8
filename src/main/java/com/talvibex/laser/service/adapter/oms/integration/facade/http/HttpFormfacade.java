/*
 * Sends a request as a form POST and wraps the reply in the request's declared response type.
 * execute appends the request's method suffix to the facade host, copies the text parameters into
 * a map of strings, and posts them. It then creates the response class reflectively and gives it
 * the raw reply, first through setBody and then through makeDomain. Transport and instantiation
 * failures surface as ApiException, and sign returns null, so this class adds no signature.
 */
package com.talvibex.laser.service.adapter.oms.integration.facade.http;

import com.talvibex.laser.service.adapter.oms.common.facade.SupperFacade;
import com.talvibex.laser.service.adapter.oms.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.oms.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * http请求 输出：json格式的表单数据
 */
public class HttpFormfacade extends SupperFacade {
	private static String SYS_CODE = "HttpFormfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(
			HttpFormfacade.class);

	private String httpRequestReJson(String requestUrl,
			Map<String, Object> sendhttpParam) {

		String json = "";
		try {
			Map<String, String> sendParam = new HashMap<String, String>();
			// Each value is cast to String, so a map holding a non-String value fails here, and
			// the catch below rethrows that as ApiException.
			for (String key : sendhttpParam.keySet()) {
				sendParam.put(key, (String) sendhttpParam.get(key));
			}
			logger.error(SYS_CODE + "requestUrlStrZS", "requestUrl"
					+ requestUrl + "sendhttpParam" + sendhttpParam.toString());
			// Posts as a form with a 10 second connect and 60 second read timeout; a failure is
			// logged with the URL and parameters, then rethrown as ApiException.
			json = WebUtils.doPost(requestUrl, sendParam, 10000, 60000,
					null);
			return json;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".webUtilRequestZs.e", requestUrl + ","
					+ sendhttpParam.toString(), e);
			throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
		}

	}

	/**
	 * 执行
	 */
	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		if (null == supperRequest) {
			return null;
		}

		// No separator is inserted: a host "H" with suffix "m" gives the URL "Hm", while a blank
		// suffix leaves just "H".
		String url = getHost()
				+ (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? ""
						: supperRequest.getTopHttpMethod());

		String json = httpRequestReJson(url, supperRequest.getTextParams());

		logger.error(
				SYS_CODE + ".Httpfacade.execute.json",
				(url + "=" + json + "=" + supperRequest.getTextParams()));
		T localResponse;
		try {
			// The response class needs an accessible no-argument constructor; otherwise
			// newInstance throws and the cause is wrapped in ApiException.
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
		return null;
	}

	public HttpFormfacade(String host, String appkey, String secret,
			String signtype) {
		super(host, appkey, secret, signtype);

	}

	public HttpFormfacade(String host) {
		super(host);
	}

}
