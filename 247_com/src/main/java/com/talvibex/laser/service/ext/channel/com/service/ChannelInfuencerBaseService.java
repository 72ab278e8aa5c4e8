/*
 * Forwards influencer requests to a channel by API code, and gets a WeChat access token that is
 * cached remotely. Each request method reads tenantCode from the incoming map and passes the code,
 * tenant and map to the inherited buildSend. It returns null when that yields null; otherwise it
 * returns whatever the subclass's retrunParam makes of the request. getAccessToken reads the cache
 * first and calls updateAccessToken only when the cached token is blank or a refresh is forced.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelInfuencerService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public abstract class ChannelInfuencerBaseService extends ChannelInfBaseService implements ChannelInfuencerService{

	public static final String SYS_CODE = "cmc.ChannelInfuencerBaseService";

	@Override
	public Object channelInfuencer(Map<String, Object> mapParamer) {
		String tenantCode = (String) mapParamer.get("tenantCode");
		// Unlike the other methods here, the API code is looked up through getApiCode rather than
		// written as a fixed string.
		ChannelRlRequest channelRlRequest = buildSend(getApiCode("channelInfuencer"),tenantCode, mapParamer);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}
	@Override
	public Object getInfuencerList(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelInfuencer.getInfuencerList",tenantCode, map);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, map);
	}
	@Override
	public Object getInfuencerRplyList(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelInfuencer.getInfuencerRplyList",tenantCode, map);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, map);
	}
	@Override
	public Object addGoodsToInfuencer(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelInfuencer.addGoodsToInfuencer",tenantCode, map);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, map);
	}
	
	@Override
	public Object getCode(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelInfuencer.getCode",tenantCode, map);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, map);
	}
	/**
	 * 获取微信接口调用凭证
	 */
	public String getAccessToken(String appid, String secret,boolean ifUpdate) {
		// The cache key is the appid and secret joined by a hyphen, so each credential pair has
		// its own cached token.
		String key = appid + "-" + secret;
		String accessToken = SupDisUtil.getRemot(key);
		//缓存为空或要求更新时重新获取，缓存2小时
		if(StringUtils.isBlank(accessToken)||ifUpdate){
			String result = updateAccessToken(appid, secret);
			// A map with no access_token entry, such as an error reply from the token service, is
			// logged and yields null without touching the cache.
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
			if(MapUtils.isEmpty(jsonToMap) || null == jsonToMap.get("access_token")){
				logger.error(SYS_CODE+".getAccessToken:result", result);
				return null;
			}
			accessToken =  (String) jsonToMap.get("access_token");
			// Stored for 7200 seconds, the two hours named above; the first call after that expiry
			// fetches a fresh token.
			SupDisUtil.set(key, accessToken, 7200);
		}
		return accessToken;
	}
		
	/*
	 * 获取微信接口调用凭证
	 * */
	private String updateAccessToken(String appid, String secret) {
		Map<String, String> invoiceMap = new HashMap<>();
		invoiceMap.put("appid", appid);
		invoiceMap.put("secret", secret);
		invoiceMap.put("grant_type", "client_credential");
		String result = "";
		try {
			// Sends appid, secret and grant_type=client_credential as query parameters to the
			// WeChat token endpoint; a blank reply or an IOException makes this method return
			// null.
			result = WebUtils.doGet("https://api.weixin.qq.com/cgi-bin/token", invoiceMap, null);
			if(StringUtils.isBlank(result)){
				logger.error(SYS_CODE+".updateAccessToken:result", result+"+(result为空)");
				return null;
			}
		} catch (IOException e) {
			logger.error(SYS_CODE+".updateAccessToken:result", result,e);
			return null;
		}
		return result;
	}


}
