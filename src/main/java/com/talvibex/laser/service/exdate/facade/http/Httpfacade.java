/*
 * Posts a request's text parameters as JSON to the host plus the top HTTP method and builds the
 * response from the reply text. httpRequestReJson does the post with 10-second timeouts. On any
 * exception it replaces the reply with JSON from buildfFaileJson, so execute always receives text
 * to parse. Unlike HttpFormfacade, it adds no query string or signature.
 */
package com.talvibex.laser.service.exdate.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.facade.SupperFacade;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

/*http协议发送接收: posts the request's parameters as JSON to host + top method*/
public class Httpfacade extends SupperFacade {

	private static String SYS_CODE = "exdate.Httpfacade";
	private final static SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);

	public Httpfacade(String host) {
		super(host);
	}

	private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
		// Logs the url and parameters at error level on every call.
		logger.error(SYS_CODE + ".httpRequestReJson.param", requestUrl + "===" + sendhttpParam);
		String json = "";
		try {
			json = WebUtils.doPostByJson(requestUrl, sendhttpParam, 10000, 10000);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".httpRequestReJson.e", e);
			// For example, on a timeout the reply becomes JSON with code "-1", msg set to the
			// exception's toString, and param set to the sent map.
			json = buildfFaileJson(e.toString(), sendhttpParam);
		}
		return json;
	}

	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		if (null == supperRequest) {
			return null;
		}
		// A blank top HTTP method adds nothing, so the post goes to the host alone.
		String url = getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod());
		String json = httpRequestReJson(url, supperRequest.getTextParams());
		T localResponse;
		try {
			// Needs an accessible no-argument constructor on the response class; failures are
			// rethrown as ApiException.
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		}
		// msg gets the raw reply first, so makeDomain may still overwrite it.
		localResponse.setMsg(json);
		localResponse.makeDomain(json);
		return localResponse;
	}

	@Override
	public String sign(Map<String, String> param) {
		return null;
	}

	public String buildfFaileJson(String e, Map<String, Object> sendParam) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The code is the string "-1", not a number.
		map.put("code", "-1");
		map.put("msg", e);
		// param holds the parameters as a nested JSON string rather than an object, because they
		// are serialized before they go into the map; the non-null binder drops null values there.
		map.put("param", JsonUtil.buildNonNullBinder().toJson(sendParam));
		return JsonUtil.buildNormalBinder().toJson(map);
	}
}
