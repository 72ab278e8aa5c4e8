package com.talvibex.laser.service.tool;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Constants of the open gateway: the proxy (protocol) types a request can arrive by, and the
 * request parameters that are also kept as the message's op (output) parameters.
 */
public class VfinOpenConstants {

	/** Proxy type of requests from the HTTP entry points (and the TCP/netty ones). */
	public static final String SERVER_TYPE_HTTP = "HTTP";
	/** Proxy type of in-process calls (internal router). */
	public static final String SERVER_TYPE_JAVA = "JAVA";
	/** Proxy type of SOAP web-service calls. */
	public static final String SERVER_TYPE_SOAP = "SOAP";
	/** Proxy type that every protocol-bound route rule applies to. */
	public static final String SERVER_TYPE_ALL = "ALL";

	/**
	 * Request parameters copied into the op parameters as well: those that say how the answer is
	 * to be written and which call it answers.
	 */
	public static final Map<String, String> outparamMap;

	static {
		Map<String, String> map = new HashMap<String, String>();
		map.put("method", "method");
		map.put("version", "version");
		map.put("app_id", "app_id");
		map.put("format", "format");
		map.put("charset", "charset");
		map.put("sign_type", "sign_type");
		map.put("timestamp", "timestamp");
		map.put("callback", "callback");
		outparamMap = Collections.unmodifiableMap(map);
	}

	private VfinOpenConstants() {
	}

	/** ApiProperty.appapiCalltype of a product api: one that route matching (ModelRouteValidator) sends to the app of the product whose model values match the request; 0 (the default) is an ordinary api. */
	public static final Integer APPAPI_CALLTYPE_PRODUCT = 1;

	/** The name a FreeMarker template given as text is registered and read under (347_imsg, 376_mns: StringTemplateLoader). */
	public static final String FREEMAKER_STR_KEY = "freemakerStrKey";
}
