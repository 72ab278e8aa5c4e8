package com.talvibex.laser.service.esb.core.flow;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls the service a flow step or push rule names (UDDI-style: call type + address).
 * <ul>
 * <li>"API": url is an api code, called in process through the internal router (version "1.0",
 * direction "0") with the JSON object param as its parameters; the answer is the OutMessage;</li>
 * <li>"HTTP": url is an address, POSTed the JSON object param as form fields (headers added);
 * the answer is the response body text.</li>
 * </ul>
 */
public class UddiUtil {

	private static final String SYS_CODE = "ecore.ESB.CORE.UddiUtil";
	private static final SupperLogUtil logger = new SupperLogUtil(UddiUtil.class);

	/** connect and read time-out of HTTP calls */
	private static final Duration HTTP_TIMEOUT = Duration.ofSeconds(30);

	private static final HttpClient HTTP = HttpClient.newBuilder().connectTimeout(HTTP_TIMEOUT)
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/**
	 * @param calltype SoaProyUtil.FLOW_DATASENDTYPE_API or FLOW_DATASENDTYPE_HTTP
	 * @param url      api code or address
	 * @param param    JSON object of the parameters (may be blank)
	 * @param headers  extra HTTP headers (may be null)
	 * @return the OutMessage (API) or the response text (HTTP)
	 */
	public static Object invokeUrl(String calltype, String url, String param, Map<String, String> headers) {
		if (StringUtils.isBlank(url)) {
			throw new SupperSysException(SYS_CODE + ".invokeUrl.url", "url is null");
		}
		Map<String, Object> paramMap = toMap(param);
		if (SoaProyUtil.FLOW_DATASENDTYPE_API.equals(calltype)) {
			InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
			if (null == internalRouter) {
				throw new SupperSysException(SYS_CODE + ".invokeUrl.router", "internalRouter is null");
			}
			// the router reads each parameter as the text a form field holds: objects and lists as JSON
			Map<String, Object> textMap = new HashMap<String, Object>();
			for (Map.Entry<String, Object> e : paramMap.entrySet()) {
				Object v = e.getValue();
				textMap.put(e.getKey(), null == v || v instanceof String || v instanceof Number || v instanceof Boolean ? v
						: JsonUtil.buildNormalBinder().toJson(v));
			}
			return internalRouter.inInvokeOutMessage(url.trim(), "1.0", "0", textMap);
		}
		if (SoaProyUtil.FLOW_DATASENDTYPE_HTTP.equals(calltype)) {
			return post(url.trim(), paramMap, headers);
		}
		throw new SupperSysException(SYS_CODE + ".invokeUrl.calltype", "call type not supported:" + calltype);
	}

	private static Map<String, Object> toMap(String param) {
		Map<String, Object> paramMap = null;
		if (StringUtils.isNotBlank(param)) {
			paramMap = JsonUtil.buildNormalBinder().getJsonToMap(param, String.class, Object.class);
			if (null == paramMap) {
				throw new SupperSysException(SYS_CODE + ".invokeUrl.param", "param is not a JSON object:" + param);
			}
		}
		return null == paramMap ? new HashMap<String, Object>() : paramMap;
	}

	private static String post(String url, Map<String, Object> paramMap, Map<String, String> headers) {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, Object> e : paramMap.entrySet()) {
			if (null == e.getValue()) {
				continue;
			}
			Object v = e.getValue();
			String text = v instanceof String || v instanceof Number || v instanceof Boolean ? String.valueOf(v)
					: JsonUtil.buildNormalBinder().toJson(v);
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(text, StandardCharsets.UTF_8));
		}
		HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url)).timeout(HTTP_TIMEOUT)
				.header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString(), StandardCharsets.UTF_8));
		if (null != headers) {
			for (Map.Entry<String, String> h : headers.entrySet()) {
				if (null != h.getKey() && null != h.getValue()) {
					builder.setHeader(h.getKey(), h.getValue());
				}
			}
		}
		try {
			HttpResponse<String> response = HTTP.send(builder.build(),
					HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
			if (response.statusCode() >= 400) {
				throw new SupperSysException(SYS_CODE + ".invokeUrl.http." + response.statusCode(), url);
			}
			return response.body();
		} catch (IOException e) {
			logger.error(SYS_CODE + ".invokeUrl.http", url, e);
			throw new SupperSysException(SYS_CODE + ".invokeUrl.http", url, e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new SupperSysException(SYS_CODE + ".invokeUrl.http", url, e);
		}
	}

	/**
	 * The call an InvokeParamUtil describes. "SPRING" is a call inside this program: its address is
	 * an api code, called through the internal router as "API" is; other types as invokeUrl above.
	 */
	public static Object invokeUrl(InvokeParamUtil invokeParamUtil) {
		String calltype = invokeParamUtil.getDataType();
		if (SoaProyUtil.FLOW_DATASENDTYPE_SPRING.equals(calltype)) {
			calltype = SoaProyUtil.FLOW_DATASENDTYPE_API;
		}
		return invokeUrl(calltype, invokeParamUtil.getDataUrl(), invokeParamUtil.getDataParam(), null);
	}

	/**
	 * Whether an answer of invokeUrl tells success: an OutMessage must be a success, and the answer's
	 * text (an OutMessage's reObj as JSON, bytes read in charset, default UTF-8) must hold the success
	 * flag sueccs; a blank flag asks only the first.
	 */
	public static boolean checkSucess(Object reObject, String sueccs, String charset) {
		if (null == reObject) {
			return false;
		}
		String text;
		if (reObject instanceof com.talvibex.laser.service.suppercore.core.OutMessage) {
			com.talvibex.laser.service.suppercore.core.OutMessage outMessage = (com.talvibex.laser.service.suppercore.core.OutMessage) reObject;
			if (!outMessage.isSuccess()) {
				return false;
			}
			Object reObj = outMessage.getReObj();
			text = null == reObj ? "" : (reObj instanceof String ? (String) reObj : JsonUtil.buildNormalBinder().toJson(reObj));
		} else if (reObject instanceof byte[]) {
			text = new String((byte[]) reObject, StringUtils.isBlank(charset) ? StandardCharsets.UTF_8
					: java.nio.charset.Charset.forName(charset));
		} else {
			text = reObject.toString();
		}
		return StringUtils.isBlank(sueccs) || text.contains(sueccs);
	}
}
