/*
 * Sends a request to the service as a JSON POST and turns the answer into the request's response
 * type. execute joins the host and the request path, posts getTextParams through
 * WebUtils.doPostByJson, creates the response by reflection, stores the raw body and then lets
 * makeDomain parse it. Any error from the post is logged and rethrown as ApiException, so execute
 * returns null only for a null request.
 */
package com.talvibex.laser.service.adapter.sso.integration.facade.http;

import com.talvibex.laser.service.adapter.sso.common.facade.SupperFacade;
import com.talvibex.laser.service.adapter.sso.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.sso.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.Map;

/**
 * Unlike HttpFormfacade, this posts the parameters as a JSON body, so values need not be Strings.
 */
public class Httpfacade extends SupperFacade {

	/**
	 * Prefix for the ApiException message raised when the post fails.
	 */
	private static String SYS_CODE = "Httpfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);

	private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
		String json = "";
		try {
			// Connect timeout is 10 seconds and read timeout is 60 seconds.
			json = WebUtils.doPostByJson(requestUrl, sendhttpParam, 10000, 60000);
			return json;
		} catch (Exception e) {
			logger.error("Httpfacade.webUtilRequest.e", requestUrl, e);
			// The original exception from doPostByJson is kept as the cause, so callers can still
			// see why the post failed.
			throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
		}
	}
	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		String json;
		if (null == supperRequest)
			return null;
		// A blank or null path adds nothing and the post goes to the host itself. Otherwise the
		// path is appended as given, with no slash added or removed: host x/api and path /login
		// give x/api/login.
		String url = getHost()
				+ (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod());
		json = httpRequestReJson(url, supperRequest.getTextParams());
		T localResponse;
		try {
			// The response class needs an accessible no-argument constructor; failures become
			// ApiException.
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		}
		// The body is set before makeDomain runs, so makeDomain can read getBody as well as its
		// argument.
		localResponse.setBody(json);
		localResponse.makeDomain(json);
		return localResponse;
	}

	@Override
	public String sign(Map<String, String> param) {
		// Returns null for any input: this client does not sign parameters, and execute does not
		// use appkey, secret or signtype.
		return null;
	}

	public Httpfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);
	}

	public Httpfacade(String host) {
		super(host);

	}

}
