/*
 * Exchanges a caller's js_code for an openid and unionid by sending a GET request to the channel
 * API address stored as the app API code, with appid, secret and grant_type taken from the request
 * data. retrunParam checks that address and hands off to login, while send only logs and returns
 * the request unchanged. The parsed response becomes a result map, or null when the call fails or
 * returns nothing.
 */
package com.talvibex.laser.service.ext.channel.wechatjs.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.wechatjs.WeChatPayJsConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChannelOauthServiceImpl extends ChannelOauthBaseService {

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest,
			Map<String, Object> map) {
		// A blank app API code leaves no URL to call, so the request fails at once with an
		// ApiException naming the channel API code.
		if (StringUtils.isBlank(channelRequest.getCmFchannelApi()
				.getAppapiCode())) {
			throw new ApiException("cmc.ChannelOauthBaseService.send.apicode",
					channelRequest.getCmFchannelApi().getFchannelApiCode());

		}

		return login(channelRequest.getCmFchannelApi().getAppapiCode(),
				channelRequest.getRequestData(), map);
	}

	/**
	 * Builds the one map shape that both outcomes of login return.
	 */
	private Map<String, Object> resultMap(int code, boolean success,
			String dataObj, String openid, String unionid, String register) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("code", code);
		resultMap.put("success", success);
		resultMap.put("dataObj", dataObj);
		resultMap.put("openid", openid);
		resultMap.put("unionid", unionid);
		resultMap.put("register", register);
		return resultMap;
	}

	@Override
	public String getFchannelCode() {
		return WeChatPayJsConstants.channelCode;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest,
			Map<String, Object> param) {
		logger.error("cmc.ChannelOauthBaseService.send",
				getFchannelCode());

		return channelRequest;
	}

	// Exchanges the js_code for the openid/unionid at the configured API address
	private Object login(String url, Map<String, Object> requestData,
			Map<String, Object> param) {
		// A missing entry is put as null.
		Map<String, String> invoiceMap = new HashMap<String, String>();
		invoiceMap.put("appid", (String) requestData.get("appid"));
		invoiceMap.put("secret", (String) requestData.get("secret"));
		invoiceMap.put("code", (String) param.get("js_code"));
		invoiceMap.put("grant_type", (String) requestData.get("grant_type"));

		String result = "";
		try {
			result = WebUtils.doGet(url, invoiceMap, null);
			// A blank body returns null rather than a failure map, the same as an IOException, so
			// callers must handle null.
			if (StringUtils.isBlank(result)) {
				logger.error("cmc.ChannelOauthBaseService.login:result", result
						+ "+(result为空)");
				return null;
			} else {
				logger.error("cmc.ChannelOauthBaseService.login :result:",
						"(result非空)");
			}
		} catch (IOException e) {
			logger.error("cmc.ChannelOauthBaseService.login:result", result, e);
			return null;
		}

		String openid = "";
		String unionid = "";
		if (StringUtils.isNotBlank(result)) {
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder()
					.getJsonToMap(result, String.class, Object.class);
			if (MapUtil.isNotEmpty(jsonToMap)) {
				// Success depends only on openid, and unionid stays "" when absent. For
				// {"openid":"o1"} the result is code 1 and success true.
				if (null != jsonToMap.get("openid")) {
					openid = (String) jsonToMap.get("openid");
					if (null != jsonToMap.get("unionid")) {
						unionid = (String) jsonToMap.get("unionid");
					}
					return resultMap(1, true, result, openid, unionid,
							(String) requestData.get("register"));
				}
			}
		}

		// A response without openid, such as an error object, gives code -1 with empty ids and
		// keeps the raw body in dataObj.
		return resultMap(-1, false, result, openid, unionid,
				(String) requestData.get("register"));

	}

}
