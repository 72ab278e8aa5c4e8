/*
 * Exchanges a WeChat login code for the user's openid and, when possible, unionid. The retrunParam
 * hook checks that the channel API has an app API URL and then calls login. login sends the
 * configured appid, secret and grant_type with the caller's js_code and parses the JSON reply.
 * When the reply has an access token but no unionid, getUnionId makes a second GET to fetch it.
 * Results are returned as a map with code, success flag, raw reply, openid, unionid and register.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.wechatpaypc.WeChatPayPcConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信PC支付实现
 * 
 *
 */
public class ChannelOauthServiceImpl extends ChannelOauthBaseService {
	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest,Map<String, Object> requestData) {
		
			// The app API code is used as the login URL, so a blank value is rejected with the API
			// code in the error.
			if(StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())) {
				throw new ApiException("cmc.ChannelOauthBaseService.send.apicode",channelRequest.getCmFchannelApi().getFchannelApiCode());
			}
			// login takes the channel request's own data as its configuration and this hook's data
			// as the caller input that carries js_code.
			return login(channelRequest, channelRequest.getRequestData(),requestData);
	}
	

	/**
	 * Code 1 with success true marks a found openid; code -1 with success false marks any other
	 * parsed reply.
	 */
	private Map<String, Object> resultMap(int code,boolean success,String dataObj,String openid,String unionid,String register){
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
		return WeChatPayPcConstants.CHANNEL_CODE;
	}
	 

	/**
	 * Makes no network call; it logs the API code and returns the request unchanged.
	 */
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> requestData) {
		logger.error("cmc.ChannelOauthBaseService.send", channelRequest.getChannelApiCode());
		return channelRequest;
	}
	
	
	

	
	
	private Object login(ChannelRlRequest channelRequest,Map<String, Object> requestData, Map<String, Object> param) {
		Map<String, String> invoiceMap = new HashMap<>();
		invoiceMap.put("appid", (String)requestData.get("appid"));
		invoiceMap.put("secret", (String)requestData.get("secret"));
		invoiceMap.put("code", (String)param.get("js_code"));
		invoiceMap.put("grant_type", (String)requestData.get("grant_type"));
		String result = "";
		// 日志中不输出secret
		Map<String, String> logMap = new HashMap<>(invoiceMap);
		logMap.remove("secret");
		logger.info("cmc.ChannelOauthBaseService.login.invoiceMap"+JsonUtil.buildNonDefaultBinder().toJson(logMap));
		try {
			// A blank reply or an IOException returns null rather than a result map.
			result = WebUtils.doGet(channelRequest.getCmFchannelApi().getAppapiCode(), invoiceMap, null);
			if(StringUtils.isBlank(result)) {
				logger.error("cmc.ChannelOauthBaseService.login:result",result+"+(result为空)");
				return null;
			}
			logger.error("cmc.ChannelOauthBaseService.login :result:","(result非空)");
			
		} catch (IOException e) {
			logger.error("cmc.ChannelOauthBaseService.login:result",result,e);
			return null;
		}
		
		
		if(StringUtils.isBlank(result)) {
			return resultMap(-1,false,result,"","",(String)requestData.get("register"));
		}
		
		Map<String, Object> jsonToMap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(result, String.class,Object.class);
		String unionId = "";
		String openid ="";
		// Success needs a non-empty reply map with an openid; otherwise the -1 result below is
		// returned with empty ids.
		if(MapUtil.isNotEmpty(jsonToMap) && null != jsonToMap.get("openid")) {
			openid = (String)jsonToMap.get("openid");
			if(null != jsonToMap.get("unionid")) {
				unionId = jsonToMap.get("unionid").toString();
			}
			// The second call is made only when the reply had no unionid but did include an access
			// token.
			if(StringUtils.isBlank(unionId) && null != jsonToMap.get("access_token")) {
				unionId = getUnionId(channelRequest.getCmFchannelApi().getFchannelApiUrl(), openid, jsonToMap);
			}
			// unionId can be null here if getUnionId failed.
			return resultMap(1,true,result,openid,unionId,(String)requestData.get("register"));

		}
		
		return resultMap(-1,false,result,openid,unionId,(String)requestData.get("register"));
		
		
	}
	

	/**
	 * Sends openid and access_token to the channel API URL and returns the reply's unionid. A
	 * blank reply, an IOException or a missing unionid all return null.
	 */
	private String getUnionId(String url,String openid,Map<String, Object> jsonToMap) {
		
		Map<String, String> invoiceMap = new HashMap<>();
		invoiceMap.put("openid", openid);
		invoiceMap.put("access_token", jsonToMap.get("access_token").toString());
		String result = "";
		try {
			result = WebUtils.doGet(url, invoiceMap, null);
			if(StringUtils.isBlank(result)) {
				logger.error("cmc.ChannelOauthBaseService.getUnionId:result",result+"+(result为空)");
				return null;
			}
			logger.error("cmc.ChannelOauthBaseService.getUnionId :result:",result);
			Map<String, Object> unionIdMap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(result, String.class,Object.class);
			if(null == unionIdMap.get("unionid")) {
				return null;
			}
			return unionIdMap.get("unionid").toString();
		
		} catch (IOException e) {
			logger.error("cmc.ChannelOauthBaseService.getUnionId:result",result,e);
			return null;
		}
		
	}


	

}
