/*
 * Exchanges a front-end js_code for an openid, and where possible a union id, through an HTTP GET
 * to the URL stored in the API's appapiCode. retrunParam checks that URL and calls login. login
 * builds the query from channel configuration and the caller's parameters, parses the JSON reply,
 * and may call getUnionId against fchannelApiUrl with the returned access_token. Every finished
 * outcome is packed by resultMap. send only logs the request data with the secret removed.
 */
package com.talvibex.laser.service.ext.channel.chinapay.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.chinapay.ChinaPayConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信换openid
 */
public class ChannelOauthServiceImpl extends ChannelOauthBaseService {

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> param) {
		// appapiCode is used as the login URL in login, so a blank value stops the request before
		// any network call.
		if (StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())) {
			throw new ApiException("cmc.ChannelOauthBaseService.send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
		}
		// openid请求，
		return login(channelRequest, channelRequest.getRequestData(), param);
	}

	/**
	 * Every key is always present. code is 1 with success true, or -1 with success false. dataObj
	 * holds the raw response text.
	 */
	private Map<String, Object> resultMap(int code, boolean success, String dataObj, String openid, String unionid,
			String register) {
		Map<String, Object> resultMap = new HashMap<>();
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
		return ChinaPayConstants.CHANNEL_CODE;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
		// 日志中不输出secret
		Map<String, Object> logData = new HashMap<>();
		// Request data may be null. Its entries are copied into a separate map so that removing
		// secret for the log leaves the real request intact.
		if (null != channelRequest.getRequestData()) {
			logData.putAll(channelRequest.getRequestData());
		}
		logData.remove("secret");
		logger.error("cmc.ChannelOauthBaseService.send", JsonUtil.buildNormalBinder().toJson(logData));
		return channelRequest;
	}

	/**
	 * 获取openid 
	 * 
	 * @param channelRequest
	 * @param requestData
	 * @param param
	 * @return
	 */
	private Object login(ChannelRlRequest channelRequest, Map<String, Object> requestData, Map<String, Object> param) {
		// 接收前端发送的code值
		Map<String, String> invoiceMap = new HashMap<>();
		invoiceMap.put("appid", (String)requestData.get("appid"));
		invoiceMap.put("secret", (String)requestData.get("secret"));
		// Unlike the other fields, which come from channel configuration, the code value is taken
		// from the caller's js_code parameter.
		invoiceMap.put("code", (String)param.get("js_code"));
		invoiceMap.put("grant_type", (String)requestData.get("grant_type"));
		String result = "";
		// 日志中不输出secret
		Map<String, String> logMap = new HashMap<>(invoiceMap);
		logMap.remove("secret");
		logger.info("cmc.ChannelOauthBaseService.login.invoiceMap"+JsonUtil.buildNonDefaultBinder().toJson(logMap));
		try {
			result = WebUtils.doGet(channelRequest.getCmFchannelApi().getAppapiCode(),invoiceMap,null);
			// A blank body or an IOException ends the login with null rather than a failure map.
			if (StringUtils.isBlank(result)) {
				logger.error("cmc.ChannelOauthBaseService.login:result", result + "+(result为空)");
				return null;
			} else {
				logger.error("cmc.ChannelOauthBaseService.login :result:", result);
			}
		} catch (IOException e) {
			logger.error("cmc.ChannelOauthBaseService.login:result", result, e);
			return null;
		}
		if (StringUtils.isBlank(result)) {
			return resultMap(-1, false, result, "", "", (String)requestData.get("register"));
		}
		Map<String, Object> jsonToMap = (Map) JsonUtil.buildNormalBinder()
				.getJsonToMap(result, String.class, Object.class);
		String unionId = "";
		String openid = "";
		// Success requires a non-empty parsed map that contains openid. Otherwise the failure map
		// keeps empty openid and unionid but still returns the raw response.
		if (MapUtil.isNotEmpty(jsonToMap) && null != jsonToMap.get("openid")) {
			openid = (String) jsonToMap.get("openid");
			if (null != jsonToMap.get("unionid")) {
				unionId = jsonToMap.get("unionid").toString();
			}
			// The second lookup runs only when the reply carried no unionid but did carry an
			// access_token. That lookup uses fchannelApiUrl, not the login URL.
			if (StringUtils.isBlank(unionId) && null != jsonToMap.get("access_token")) {
				unionId = getUnionId(channelRequest.getCmFchannelApi().getFchannelApiUrl(), openid, jsonToMap);
			}
			// getUnionId can return null, so unionid in a success map may be null.
			return resultMap(1, true, result, openid, unionId, (String)requestData.get("register"));
		} else {
			return resultMap(-1, false, result, openid, unionId, (String)requestData.get("register"));
		}

	}

	/**
	 * 获取unionId
	 * 
	 * @param url
	 * @param openid
	 * @param jsonToMap
	 * @return
	 */
	private String getUnionId(String url, String openid, Map<String, Object> jsonToMap) {
		// The openid and access_token from the first response form the whole query of the second
		// request.
		Map<String, String> invoiceMap = new HashMap<>();
		invoiceMap.put("openid", openid);
		invoiceMap.put("access_token", jsonToMap.get("access_token").toString());
		// GET请求
		String result = "";
		try {
			result = WebUtils.doGet(url,invoiceMap,null);
			// A blank body, a reply without unionid, or an IOException all yield null.
			if (StringUtils.isBlank(result)) {
				logger.error("cmc.ChannelOauthBaseService.getUnionId:result", result + "+(result为空)");
				return null;
			} else {
				logger.error("cmc.ChannelOauthBaseService.getUnionId :result:", result);
				Map<String, Object> unionIdMap = (Map) JsonUtil.buildNormalBinder()
						.getJsonToMap(result, String.class, Object.class);
				if (null == unionIdMap.get("unionid")) {
					return null;
				}
				return unionIdMap.get("unionid").toString();
			}
		} catch (IOException e) {
			logger.error("cmc.ChannelOauthBaseService.getUnionId:result", result, e);
			return null;
		}
	}

}
