/*
 * Sends a request's parameters as a JSON POST body to the facade host plus the request's method
 * suffix. It then builds an object of the request's declared response class and fills it from the
 * raw reply. Unlike the form variant, values are passed on as objects without a cast to String,
 * and the reply is not logged after the call. Failures in posting or in creating the response
 * become ApiException.
 */
package com.talvibex.laser.service.adapter.oms.integration.facade.http;

import com.talvibex.laser.service.adapter.oms.common.facade.SupperFacade;
import com.talvibex.laser.service.adapter.oms.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.oms.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.Map;

/**
 * http请求 输出：json格式字符串
 */
public class Httpfacade extends SupperFacade {
	private static String SYS_CODE = "Httpfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(
			Httpfacade.class);

	private String httpRequestReJson(String requestUrl,
			Map<String, Object> sendhttpParam) {

		String json = "";
		try {
			logger.error(SYS_CODE, "httpRequestReJsonZs"
					+ requestUrl + "sendhttpParam" + sendhttpParam.toString());
			// This uses a 10 second connect and 60 second read timeout, the same as the form
			// facade, and the parameter map is handed over with its Object values intact.
			json = WebUtils.doPostByJson(requestUrl, sendhttpParam, 10000,
					60000);
			return json;
		} catch (Exception e) {
			logger.error("Httpfacade.webUtilRequestZs.e", requestUrl + ","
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

		String url = getHost()
				+ (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? ""
						: supperRequest.getTopHttpMethod());

		String json = httpRequestReJson(url, supperRequest.getTextParams());

		T localResponse;
		try {
			localResponse = (T) supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		}

		// setBody runs before makeDomain, so the raw reply is already stored on the response when
		// makeDomain receives the same text.
		localResponse.setBody(json);
		localResponse.makeDomain(json);
		return localResponse;
	}

	@Override
	public String sign(Map<String, String> param) {
		return null;
	}

	public Httpfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);

	}

	public Httpfacade(String host) {
		super(host);
	}

}
