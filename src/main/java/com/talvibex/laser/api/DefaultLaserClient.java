package com.talvibex.laser.api;

import com.talvibex.laser.api.internal.mapping.Converter;
import com.talvibex.laser.api.internal.parser.json.JsonConverter;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.internal.util.StringUtils;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The open-api client over HTTP: POSTs a request's text parameters with the system parameters
 * (method, version, app_id, format, charset, timestamp) as a form to the router's entry
 * (serverUrl, e.g. .../laserEr/http/post) and maps the JSON answer into the request's response.
 * With a private key the parameters are signed as the router signs what it sends (AuthUtil: the
 * parameters sorted by name, without sign, sign_type and empty values, MD5 of that text and the
 * key) and sent with sign and sign_type MD5. The public key is kept for answers that carry a sign;
 * the router's answers carry none.
 */
public class DefaultLaserClient implements LaserClient {

	private static final SupperLogUtil logger = new SupperLogUtil(DefaultLaserClient.class);

	private static final String SIGN_TYPE = "MD5";

	private String serverUrl;

	private String appKey;

	private String privateKey;

	private String publicKey;

	private String format = "json";

	private String charset = "UTF-8";

	private int connectTimeout = 15000;

	private int readTimeout = 30000;

	private Converter converter = new JsonConverter();

	public DefaultLaserClient(String serverUrl, String appKey, String privateKey, String publicKey) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.privateKey = privateKey;
		this.publicKey = publicKey;
	}

	public <T extends LaserResponse> T execute(LaserRequest<T> request) throws LaserApiException {
		LaserHashMap params = new LaserHashMap();
		if (null != request.getTextParams()) {
			params.putAll(request.getTextParams());
		}
		params.put("method", request.getApiMethodName());
		params.put("version", request.getApiVersion());
		params.put("app_id", appKey);
		params.put("format", format);
		params.put("charset", charset);
		params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		if (!StringUtils.isEmpty(privateKey)) {
			params.put("sign_type", SIGN_TYPE);
			params.put("sign", MD5Util.MD5(AuthUtil.getSignCheckContentV1(params) + privateKey));
		}
		String rsp;
		try {
			rsp = WebUtils.doPost(serverUrl, params, connectTimeout, readTimeout);
		} catch (IOException e) {
			logger.error("DefaultLaserClient.execute.post", request.getApiMethodName() + " " + serverUrl, e);
			throw new LaserApiException(request.getApiMethodName() + " " + serverUrl, e);
		}
		T tRsp = converter.toResponse(rsp, request.getResponseClass());
		tRsp.setBody(rsp);
		tRsp.setParams(params);
		if (!tRsp.isSuccess()) {
			logger.error("DefaultLaserClient.execute", request.getApiMethodName() + " " + rsp);
		}
		return tRsp;
	}
}
