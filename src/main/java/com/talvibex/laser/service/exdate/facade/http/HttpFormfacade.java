/*
 * Sends a request by HTTP POST as JSON and wraps the reply text in a new response object. execute
 * serializes the data body if it is not empty, and otherwise the text parameters. It then builds a
 * query string of app_key, format, sign_method, timestamp and an optional method, signs it with
 * JbsUtils.getSign over that string and the JSON, and posts to the host plus the top HTTP method.
 * A failed post becomes error text from JbsUtils.getErrorMap rather than an exception, so a
 * response comes back unless the response class cannot be built. The no-argument constructor
 * passes the static defaultHost at construction time, so setDefaultHost must run first.
 */
package com.talvibex.laser.service.exdate.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.facade.SupperFacade;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.exdate.utils.JbsUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.exdate.utils.WebUtils;

import java.util.Date;
import java.util.Map;

/*
 * http协议发送接收 of the JBS WMS ("swift.*" methods): the data body (else the text parameters) goes as
 * JSON to host + top method, with app_key, method, timestamp and an md5 sign in the query string.
 * Built with no host, it posts to the address set at start (setting exdate.wms.url).
 */
public class HttpFormfacade extends SupperFacade {

	private static String SYS_CODE = "exdate.HttpFormfacade";
	private final static SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);

	/**
	 * Shared by all instances. Its value is handed to the parent when a facade is built, so a
	 * later setDefaultHost does not reach facades already made.
	 */
	private static String defaultHost;

	public static void setDefaultHost(String host) {
		defaultHost = host;
	}

	public HttpFormfacade() {
		super(defaultHost);
	}

	public HttpFormfacade(String host) {
		super(host);
	}

	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		if (null == supperRequest) {
			return null;
		}
		String jsonDataStr;
		if (!EmptyUtil.isEmpty(supperRequest.getDataBody())) {
			jsonDataStr = JsonUtil.buildNormalBinder().toJson(supperRequest.getDataBody());
		} else {
			jsonDataStr = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
		}
		// Example: with no client id and method m, the string reads
		// app_key=&format=json&sign_method=md5&timestamp=<current millis>&method=m.
		String paramsUrl = "app_key=" + (null == getClientid() ? "" : getClientid()) + "&format=json&sign_method=md5&timestamp="
				+ new Date().getTime();
		if (StringUtils.isNotBlank(supperRequest.getApiMethodName())) {
			paramsUrl = paramsUrl + "&method=" + supperRequest.getApiMethodName();
		}
		// A blank top HTTP method adds nothing, so the post goes to the host itself. The sign is
		// computed over paramsUrl before &sign= is appended, so the signature never covers itself.
		String url = getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod())
				+ "?" + paramsUrl + "&sign=" + JbsUtils.getSign(paramsUrl, jsonDataStr);
		String json;
		try {
			// Both timeouts are 10000 ms.
			json = WebUtils.doPostByJson(url, jsonDataStr, 10000, 10000);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".execute.e", url, e);
			// The error text takes the place of the reply, so makeDomain below reads it like any
			// answer.
			json = JbsUtils.getErrorMap(e.toString(), jsonDataStr);
		}
		// Logged at error level on every call, successful ones included.
		logger.error(SYS_CODE + ".execute.json", url + "=" + json);
		T localResponse;
		try {
			// newInstance needs an accessible no-argument constructor; any failure there is
			// rethrown as ApiException.
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		}
		// msg is set to the raw reply before makeDomain runs, so makeDomain may overwrite it.
		localResponse.setMsg(json);
		localResponse.makeDomain(json);
		return localResponse;
	}

	@Override
	public String sign(Map<String, String> param) {
		// Returns null; the signing this facade needs is done inside execute instead.
		return null;
	}
}
