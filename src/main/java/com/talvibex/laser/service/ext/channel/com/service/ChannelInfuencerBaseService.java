/*
 * Five influencer operations forward their input map through buildSend and shape the reply with
 * retrunParam, returning null when buildSend yields null. Only channelInfuencer resolves its API
 * code through getApiCode; the others use fixed codes. getAccessToken keeps a token in the shared
 * cache under the key "appid-secret". When the token is absent or a refresh is forced, it fetches
 * a new one from the WeChat token endpoint through updateAccessToken.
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

public abstract class ChannelInfuencerBaseService extends ChannelInfBaseService implements ChannelInfuencerService {
	
	public static final String SYS_CODE = "cmc.ChannelInfuencerBaseService";
	
	@SuppressWarnings({})
	@Override
	public Object channelInfuencer(Map<String, Object> bankRequest) {
		String tenantCode = (String) bankRequest.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend(getApiCode("channelInfuencer"), tenantCode, bankRequest);
		if (null == channelRlRequest) {
			return null;
		}
		return retrunParam(channelRlRequest,bankRequest);
	}
	@SuppressWarnings({})
	@Override
	public Object getInfuencerList(Map<String, Object> bankRequest) {
		String tenantCode = (String) bankRequest.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelInfuencer.getInfuencerList", tenantCode, bankRequest);
		if (null == channelRlRequest) {
			return null;
		}
		return retrunParam(channelRlRequest,bankRequest);
	}

	@SuppressWarnings({})
	@Override
	public Object getInfuencerRplyList(Map<String, Object> bankRequest) {
		String tenantCode = (String) bankRequest.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelInfuencer.getInfuencerRplyList", tenantCode, bankRequest);
		if (null == channelRlRequest) {
			return null;
		}
		return retrunParam(channelRlRequest,bankRequest);
	}
	@SuppressWarnings({})
	@Override
	public Object addGoodsToInfuencer(Map<String, Object> bankRequest) {
		String tenantCode = (String) bankRequest.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelInfuencer.addGoodsToInfuencer", tenantCode, bankRequest);
		if (null == channelRlRequest) {
			return null;
		}
		return retrunParam(channelRlRequest,bankRequest);
	}

	@SuppressWarnings({})
	@Override
	public Object getCode(Map<String, Object> bankRequest) {
		String tenantCode = (String) bankRequest.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelInfuencer.getCode", tenantCode, bankRequest);
		if (null == channelRlRequest) {
			return null;
		}
		return retrunParam(channelRlRequest,bankRequest);
	}
	
	
	/**
	 *获取 accessToken	
	 * appid、secret:缓存key由两者组成
	 * ifUpdate：是否更新
	 * @return
	 */
	public String getAccessToken(String appid,String secret,boolean ifUpdate){
		String key=appid+"-"+secret;
		String accessToken=SupDisUtil.getRemot(key);
		// A forced refresh that fails returns null even when a cached token exists, and it leaves
		// that cached value in place.
		if(StringUtils.isBlank(accessToken) || ifUpdate){
			String result = updateAccessToken(appid,secret);
			Map<String, Object> jsonToMap=JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
			// A response without an access_token entry is logged and yields null, and nothing is
			// cached.
			if(MapUtils.isEmpty(jsonToMap) || null==jsonToMap.get("access_token")){
				logger.error(SYS_CODE+".getAccessToken:result",result);
				return null;
			}else{
				accessToken=(String)jsonToMap.get("access_token");
				// The token is cached with 7200 as its lifetime argument, so later calls reuse it
				// without a request until it expires.
				SupDisUtil.set(key, accessToken, 7200);
			}
		}
		return accessToken;
	}
    private String updateAccessToken(String appid,String secret) {
    	// The query sends appid, secret and grant_type=client_credential as request parameters.
    	Map<String,String> invoiceMap=new HashMap<String,String>();
    	invoiceMap.put("appid", appid);
    	invoiceMap.put("secret", secret);
    	invoiceMap.put("grant_type", "client_credential");
    	String result="";
    	try {
			result=WebUtils.doGet("https://api.weixin.qq.com/cgi-bin/token", invoiceMap, null);
			// A blank body and an IOException both return null, so getAccessToken receives null in
			// place of a response.
			if(StringUtils.isBlank(result)){
				logger.error(SYS_CODE+".updateAccessToken:result",result+"+(result为空)");
				return null;
			}
		} catch (IOException e) {
			logger.error(SYS_CODE+".updateAccessToken:result",result,e);
			return null;
		}
		return result;
	}


}
