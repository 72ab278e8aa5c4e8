/*
 * Connects the distribution base service to the WeChat mini-program API for this channel code.
 * buildComParam copies the configured parameter keys out of the outgoing data, and for image
 * uploads it turns the raw bytes into a Base64 "media" field. sendComParam posts that body to the
 * configured serviceUrl with an access token appended. getAccessToken caches tokens remotely under
 * "appid-secret". It fetches a new token from tokenUrl when the cache is empty or when a call
 * reports errcode 40001. Both order methods return null.
 */
package com.talvibex.laser.service.ext.channel.wechatmini.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.ext.channel.discom.service.DisSettingBaseService;
import com.talvibex.laser.service.ext.channel.wechatmini.WeChatPayMiniConstants;
import com.talvibex.laser.service.ext.channel.wechatmini.util.HttpRequestUtil;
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

public class DisSettingServiceImpl extends DisSettingBaseService {

	private static final String SYS_CODE = "cmc.DisSettingServiceImpl";
	/** the WeChat stable token address (boot/ChannelAddress sets it from weixin.api-url) */
	public static String tokenUrl = "https://api.weixin.qq.com/cgi-bin/stable_token";

	@Override
	protected String getChannelCode() {

		return WeChatPayMiniConstants.channelCode;
	}

	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		Map<String, Object> body = new HashMap<>();
		// The unchecked cast expects param to carry a list under "apiparamList"; with none,
		// sendParam goes through unchanged.
		List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
		if (ListUtil.isEmpty(apiparamList)) return sendParam;
		for (DisChannelApiparam disChannelApiparam : apiparamList) {
			// Only listed keys are sent; a listed key absent from sendParam is put with a null
			// value.
			body.put(disChannelApiparam.getChannelApiparamKey(), sendParam.get(disChannelApiparam.getChannelApiparamKey()));
		}
		if ("cmc.disGoods.uploadImage".equals(channelApiCode)) {
			// This needs "data" among the listed keys and holding a byte array.
			String images = Base64.encodeBase64String((byte[]) body.get("data"));
			try {
				// Escaping "+" first stops URLDecoder from turning it into a space, so the Base64
				// text comes back with its plus signs intact.
				images = URLDecoder.decode(images.replace("+", "%2B"), "utf-8");
			} catch (Exception e) {
				logger.error(SYS_CODE+".buildComGoodsParam.uploadImage.images",e);
				// The caller receives no body at all when decoding fails.
				return null;// 图片解码异常
			}
			// The original "data" entry stays in the body next to "media".
			body.put("media", images);
		}
		return body;
	}

	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		String url = configMap.get("serviceUrl");
		String result = "";
		// serviceUrl is concatenated directly with the token, so it must end where the token value
		// belongs.
		String accessToken = getAccessToken(configMap.get("appid"), configMap.get("secret"), false);
		// A blank token yields the failure map with an empty dataObj.
		if (StringUtils.isBlank(accessToken)) return resultMap(-1, "error", result, "操作失败");
		result = sendPost(sendhttpParam, url+ accessToken);
		Map<String, Object> resultMap = getResultMap(result);
		// On errcode 40001 the token is fetched again bypassing the cache and the post is retried
		// once.
		if (MapUtils.isNotEmpty(resultMap) && "40001".equals(String.valueOf(resultMap.get("errcode")))) {
			logger.error(SYS_CODE+".sendPost.resultMap.errcode=40001",JsonUtil.buildNormalBinder().toJson(resultMap));
			accessToken = getAccessToken(configMap.get("appid"), configMap.get("secret"), true);
			if (StringUtils.isBlank(accessToken)) return resultMap(-1, "error", result, "操作失败");
			result = sendPost(sendhttpParam, url+ accessToken);
			resultMap = getResultMap(result);
		}
		// A reply without errcode or with errcode 0 counts as success; a blank or unparsable
		// response falls through to failure.
		if (MapUtils.isNotEmpty(resultMap) && (null == resultMap.get("errcode") || "0".equals(resultMap.get("errcode").toString()))){ 
			return resultMap(1, "success", result, "操作成功");
		}

		return resultMap(-1, "error", result, "操作失败");

	}

	@Override
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Orders are not sent through this channel; any call returns null.
		return null;
	}

	@Override
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}

	/**
	 * 接口返回的String转Map
	 * 
	 * @return
	 */
	private Map<String, Object> getResultMap(String result) {
		if (StringUtils.isBlank(result))
			return null;
		// Blank input, including the null returned by sendPost, gives a null map, which
		// sendComParam treats as failure.
		return JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
	}
	
	/**
	 * 组装返回结果
	 * 
	 * @return
	 */
	private Map<String, Object> resultMap(int code, String state, String dataObj, String msg) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("code", code);
		resultMap.put("state", state);
		resultMap.put("dataObj", dataObj);
		resultMap.put("msg", msg);
		// Every result is logged at error level, successes included.
		logger.error(SYS_CODE+".resultMap",JsonUtil.buildNormalBinder().toJson(resultMap));
		return resultMap;
	}
	
	/**
	 * 发送POST请求，返回为空时返回null
	 * 
	 * @return
	 */
	private String sendPost(Map<String, Object> params, String url) {
		String result = "";
		result = HttpRequestUtil.sendPost(url, params);
		// A blank reply is turned into null so that getResultMap and the success check both see no
		// response.
		if (StringUtils.isBlank(result)) {
			logger.error(SYS_CODE+".login:result", result+"+(result为空)");
			return null;
		}
		return result;
	}
	
	/**
	 * 获取全局唯一后台接口调用凭据access_token值
	 * 
	 * @return
	 */
	public String getAccessToken(String appid, String secret, boolean ifUpdate) {
		// Because the key includes the secret, changing the secret reads a separate cache entry.
		String key = appid+"-"+secret;
		String accessToken = SupDisUtil.getRemot(key);
		// With ifUpdate set to true, a new token is fetched even when a cached one exists; the
		// 40001 retry relies on this.
		if (StringUtils.isBlank(accessToken) || ifUpdate==true) {
			String result = updateAccessToken(appid, secret);
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class,
					Object.class);
			// A reply without access_token, such as an error object, returns null and leaves the
			// cache untouched.
			if (MapUtils.isEmpty(jsonToMap) || null == jsonToMap.get("access_token")) {
				logger.error(SYS_CODE+".getAccessToken:result", result);
				return null;
			}
			accessToken = (String) jsonToMap.get("access_token");
			// The new token overwrites the cached one with a 7200 lifetime passed to
			// SupDisUtil.set.
			SupDisUtil.set(key, accessToken, 7200);
		}
		
		logger.error(SYS_CODE+".getAccessToken:appid", appid);
		return accessToken;
	}
	
	/**
	 * 重新生成全局唯一后台接口调用凭据access_token
	 * 
	 * @return
	 */
	private String updateAccessToken(String appid, String secret) {
		Map<String, String> invoiceMap = new HashMap<String, String>();
		invoiceMap.put("appid", appid);
		invoiceMap.put("secret", secret);
		// These three values are sent as query parameters of a GET request to tokenUrl.
		invoiceMap.put("grant_type", "client_credential");
		String result = "";
		try {
			result = WebUtils.doGet(tokenUrl, invoiceMap, null);
			if (!StringUtils.isBlank(result)) {
				return result;
			}
			logger.error(SYS_CODE+".updateAccessToken:result", result+"+(result为空)");
			// A blank reply and an IOException both return null here.
			return null;
		} catch (IOException e) {
			logger.error(SYS_CODE+".updateAccessToken:result", result, e);
			return null;
		}
	}
}
