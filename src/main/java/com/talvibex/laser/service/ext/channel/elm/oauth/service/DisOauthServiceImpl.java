/*
 * Gets or refreshes an access token for the elm channel and hands the parsed result to the
 * inherited store. Both send methods check their inputs and copy the request values into a string
 * map. They then POST it to the configured service URL with an authorization value from the base
 * class. A blank reply or a failed call yields "error"; otherwise the private saveDisToken parses
 * the reply and passes it on.
 */
package com.talvibex.laser.service.ext.channel.elm.oauth.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.OauthBean;
import com.talvibex.laser.service.ext.channel.discom.service.DisOauthBaseServiceImpl;
import com.talvibex.laser.service.ext.channel.elm.ElmConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

public class DisOauthServiceImpl  extends DisOauthBaseServiceImpl{
	private String SYS_CODE = "elm.DisOauthServiceImpl";
	/**
	 * Returns "error" when the reply is blank, the channel is null or the JSON does not bind to an
	 * OauthBean; otherwise the result comes from the inherited overload.
	 */
	private String saveDisToken(DisChannel disChannel, String Json, String memberCode) {
		if(StringUtils.isBlank(Json) || null==disChannel ){
			logger.error(SYS_CODE+".saveDisToken.json");
			return "error";
		}
		OauthBean  oauthBean =  (OauthBean)  JsonUtil.buildNormalBinder().getJsonToObject(Json, OauthBean.class);
		if(null==oauthBean ){
			logger.error(SYS_CODE+".saveDisToken.oauthBean",Json+":"+disChannel.getChannelCode()+":"+disChannel.getMemberCode()+":"+disChannel.getTenantCode());
			return "error";
		}
		// A missing expires_in becomes 0 so the multiplication below never unboxes a null.
		if(null==oauthBean.getExpires_in()){
			oauthBean.setExpires_in(0);
		}
		// The lifetime is scaled by 1000 before storing, e.g. 7200 becomes 7200000.
		oauthBean.setExpires_in(oauthBean.getExpires_in()*1000);
		return this.saveDisToken(disChannel, oauthBean, memberCode);
	}

	public String sendGetToken(DisChannel disChannel, Map<String,Object> sendParam, Map<String, String> configMap,Map<String,Object> param) {
		// All four inputs must be non-empty, because the member code is read from param after the
		// call.
		if(null==disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || MapUtil.isEmpty(param)){
			logger.error(SYS_CODE+".sendGetToken.param");
			return "error";
		}
		String json=null;
		String serviceUrl = configMap.get(ElmConstants.serviceUrl);//获取token的url地址
		// The authorization value comes from the base class, built from configMap, and is sent
		// with the POST.
		String Authorization = getAuthorization(configMap);
		Map<String, String > httpParam = new HashMap<String, String>();
		if (MapUtil.isNotEmpty(sendParam)) {
			// Values pass through String.valueOf, so a null value is sent as the text "null".
			for (String key : sendParam.keySet()) {
				httpParam.put(key, String.valueOf(sendParam.get(key)));
			}
		}
		try {
			// Both timeout arguments are 30 * 1000, that is 30000.
			json=WebUtils.doPost(serviceUrl, httpParam, 30 * 1000, 30 * 1000,Authorization);
		} catch (Exception e) {
			logger.error(SYS_CODE+".sendGetToken.e",serviceUrl+":"+sendParam.toString()+":"+configMap.toString(),e);
			return "error";
		}
		if(StringUtils.isBlank(json)){
			logger.error(SYS_CODE+".sendGetToken.json",serviceUrl+":"+sendParam.toString()+":"+configMap.toString());
			return "error";
		}
		// The member code must be a String in param, or the cast throws.
		String memberCode=(String) param.get("memberCode");
		return this.saveDisToken(disChannel, json, memberCode);
	}
	@Override
	protected String getChannelCode() {
		return ElmConstants.channelCode;
	}
	@Override
	public String sendReflashToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if(null==disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || MapUtil.isEmpty(param)){
			logger.error(SYS_CODE+".sendReflashToken.param");
			return "error";
		}
		String json=null;
		String serviceUrl = configMap.get(ElmConstants.serviceUrl);//获取token的url地址
		String Authorization = getAuthorization(configMap);
		Map<String, String > httpParam = new HashMap<String, String>();
		if (MapUtil.isNotEmpty(sendParam)) {
			for (String key : sendParam.keySet()) {
				httpParam.put(key, String.valueOf(sendParam.get(key)));
			}
		}
		try {
			json=WebUtils.doPost(serviceUrl, httpParam, 30 * 1000, 30 * 1000,Authorization);
		} catch (Exception e) {
			logger.error(SYS_CODE+".sendReflashToken.e",serviceUrl+":"+sendParam.toString()+":"+configMap.toString(),e);
			return "error";
		}
		if(StringUtils.isBlank(json)){
			logger.error(SYS_CODE+".sendReflashToken.json",serviceUrl+":"+sendParam.toString()+":"+configMap.toString());
			return "error";
		}
		String memberCode=(String) param.get("memberCode");
		return this.saveDisToken(disChannel, json, memberCode);
	}
	@Override
	public void befAppentParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap) {
		
	}
	@Override
	public Map<String, Object> sendGetTokenParam(Map<String, Object> param) {
		
		return param;
	}

}
