/*
 * Builds request bodies for this channel's API calls and posts them to a configured service URL
 * with an access token appended. buildComParam keeps only the keys listed in the configured
 * apiparamList, and for the image upload call it also adds a Base64 text of the "data" bytes as
 * "media". sendComParam gets a token through getAccessToken, posts, and on errcode 40001 forces
 * one token refresh and posts again. getAccessToken reads a cache keyed by appid and secret, and
 * only calls updateAccessToken (a GET to tokenUrl) when the cached value is blank or a refresh is
 * forced. Outcomes are wrapped by resultMap as code 1 or -1 with the raw answer text; the two
 * order methods return null.
 */
package com.talvibex.laser.service.ext.channel.alipaymini.service;

import com.talvibex.laser.service.ext.channel.alipaymini.AlipayMiniConstants;
import com.talvibex.laser.service.ext.channel.alipaymini.util.HttpRequestUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.ext.channel.discom.service.DisSettingBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public  class DisSettingServiceImpl  extends DisSettingBaseService {


    private static final String SYS_CODE="cmc.DisSettingServiceImpl";	

    /** the WeChat token address (boot/ChannelAddress sets it from weixin.api-url) */
    public static String tokenUrl = "https://api.weixin.qq.com/cgi-bin/token";
	@Override
	protected String getChannelCode() {
		
		return AlipayMiniConstants.channelCode;
	}

	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Holds only the configured keys, so any sendParam entry not named in apiparamList is
		// dropped.
		Map<String, Object> body =new HashMap<String, Object>();
		//接口参数配置
		List<DisChannelApiparam> apiparamList=(List<DisChannelApiparam>) param.get("apiparamList");
		// With no parameter list configured, sendParam is returned unchanged, so neither filtering
		// nor image encoding happens.
		if(ListUtil.isEmpty(apiparamList)) {
			return sendParam;
		}
		
		for(DisChannelApiparam disChannelApiparam:apiparamList){
			// A configured key missing from sendParam still goes in, mapped to null.
			body.put(disChannelApiparam.getChannelApiparamKey(),sendParam.get(disChannelApiparam.getChannelApiparamKey()));
		}
		if ("cmc.disGoods.uploadImage".equals(channelApiCode)) {
			// The cast requires the "data" entry to hold a byte array for this call code.
			String images=Base64.encodeBase64String((byte[]) body.get("data"));
			try {
				// Plus signs are escaped as %2B first because URL-decoding would otherwise turn
				// each + of the Base64 text into a space.
				images=URLDecoder.decode(images.replace("+", "%2B"), "utf-8");
			} catch (Exception e) {
				logger.error("cmc.DisSettingServiceImpl.buildComGoodsParam.uploadImage.images", e);
				// A decode failure gives null instead of a body.
				return null;
			}
			// The encoded text is added under "media"; the raw "data" entry stays in the body as
			// well.
			body.put("media",images );
		}
		return body;
	}

	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// The request address is serviceUrl followed directly by the token, so the configured
		// value must end where the token belongs.
		String url = configMap.get("serviceUrl");
		String result = "";

		//获取accessToken
		String accessToken = getAccessToken(configMap.get("appid"), configMap.get("secret"),false);
		if (StringUtils.isBlank(accessToken)) {
			//未获取到相关信息
			return resultMap(-1, "error", result,"操作失败");
		}

		// sendPost gives null for a blank answer, and getResultMap then gives null, which ends in
		// the failure map.
		result = sendPost(sendhttpParam,url+accessToken);
		//解析返回结果
		Map<String, Object> resultMap = getResultMap(result);
		// Only errcode 40001 triggers the forced refresh, and only one repeat of the same post
		// follows.
		if (MapUtils.isNotEmpty(resultMap) && "40001".equals(String.valueOf(resultMap.get("errcode")))) {
			logger.error("cmc.DisSettingServiceImpl.sendPost.resultMap.errcode=40001", JsonUtil.buildNormalBinder().toJson(resultMap));
			//刷新accessToken后重试
			accessToken = getAccessToken(configMap.get("appid"),configMap.get("secret"),true);

			if (StringUtils.isBlank(accessToken)) {
				//未获取到相关信息
				return resultMap(-1, "error", result,"操作失败");
			}

			result = sendPost(sendhttpParam,url+accessToken);

			//解析返回结果
			resultMap = getResultMap(result);
		}

		// Success means a non-empty map whose errcode is absent or "0"; for example {"errcode":0}
		// gives code 1, while a blank answer gives -1.
		if (MapUtils.isNotEmpty(resultMap) && (null == resultMap.get("errcode") || "0".equals(resultMap.get("errcode").toString()))) {
			return resultMap(1, "success", result,"操作成功");
		}
		return resultMap(-1, "error", result,"操作失败");
	}

	@Override
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// TODO Auto-generated method stub
		return null;
	}


	/**
	 * Blank text gives null rather than an empty map; callers test it with MapUtils.isNotEmpty.
	 */
	private Map<String, Object> getResultMap(String result) {
		if (StringUtils.isBlank(result)) {
			return null;
		}
		return (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(result, String.class,Object.class);
	}

	private Map<String, Object> resultMap(int code, String state, String dataObj,String msg) {
		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("code", code);
		resultMap.put("state", state);
		resultMap.put("dataObj", dataObj);
		resultMap.put("msg", msg);
		logger.error("cmc.DisSettingServiceImpl.resultMap", JsonUtil.buildNormalBinder().toJson(resultMap));
		return resultMap;
	}

	/**
	 * HttpRequestUtil returns "" when the post fails; that and any other blank answer become null
	 * here.
	 */
	private String sendPost( Map<String, Object> params, String url) {

		String result = "";
		result = HttpRequestUtil.sendPost(url, params);

		if (StringUtils.isBlank(result)) {

			logger.error("cmc.DisSettingServiceImpl.login:result", result + "+(result为空)");
			return null;
		}
		return result;
	}


	/**
	 * The cache key joins appid and secret with "-", so appid a1 with secret s1 reads and writes
	 * entry "a1-s1".
	 */
	public String getAccessToken( String appid, String secret, boolean ifUpdate) {
		String key = appid+"-"+secret;
		String accessToken = SupDisUtil.getRemot(key);
		// ifUpdate true skips the cached value and always fetches a new token.
		if(StringUtils.isBlank(accessToken) || ifUpdate){
			//获取接口授权token
			String result = updateAccessToken( appid, secret);
			Map<String, Object> jsonToMap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);

			//出错返回码  errcode  errmsg
			if (MapUtils.isEmpty(jsonToMap) || null == jsonToMap.get("access_token")) {
				logger.error("cmc.DisSettingServiceImpl.getAccessToken:result", result);
				return null;
			}

			accessToken = (String) jsonToMap.get("access_token");
            // Stored with a lifetime argument of 7200, so later calls reuse it until it expires or
            // a forced refresh replaces it.
            SupDisUtil.set(key, accessToken, 7200);
		}
		logger.error("cmc.DisSettingServiceImpl.getAccessToken:accessToken", accessToken);
		return accessToken;

	}



	/**
	 * Sends appid, secret and grant_type=client_credential as GET parameters to tokenUrl, and
	 * returns the raw JSON text, or null on a blank answer or an IOException.
	 */
	private String updateAccessToken(String appid, String secret) {
		//	<!-- 微信 -->
		//	1、获取公共参数

		Map<String, String> invoiceMap = new HashMap<>();
		invoiceMap.put("appid", appid);
		invoiceMap.put("secret", secret);
		invoiceMap.put("grant_type", "client_credential");

		String result = "";
		try {
			result = WebUtils.doGet(tokenUrl, invoiceMap, null);
			if (StringUtils.isBlank(result)) {

				logger.error("cmc.DisSettingServiceImpl.updateAccessToken:result", result + "+(result为空)");
				return null;
			}
		} catch (IOException e) {

			logger.error("cmc.DisSettingServiceImpl.updateAccessToken:result",result, e);
			return null;
		}
		return result;
	}

}
