/*
 * Resolves an access token for a channel request: retrunParam logs its inputs and delegates to
 * accessToken, which chooses a source from the request data's accessToken flag. A flag of "0"
 * reads a per-tenant value from a remote dictionary map through getUrl. Otherwise the token is
 * fetched over HTTP. When the caller's map holds a "qw" entry, it comes from the fixed gettoken
 * endpoint using corpid and qy_secret. In every other case it comes from the configured API URL
 * using appid and secret. Only the appid path caches, in the shared remote store, and flag "1" or
 * an ifUpdate entry forces it to refresh.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelTokenBaseService;
import com.talvibex.laser.service.ext.channel.wechatpaypc.WeChatPayPcConstants;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * 取accessToken值
 */
public class ChannelTokenServiceImpl extends ChannelTokenBaseService{
	
	/**
	 * 该服务处理token的返回值
	 * @param channelRequest
	 * @param map 对应accessToken方法中参数map
	 * @return
	 */
	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String,Object> map) {
		logger.error("ChannelTokenServiceImpl.retrunParam.channelRequest.param.pc",	JsonUtil.buildNormalBinder().toJson(channelRequest));
		logger.error("ChannelTokenServiceImpl.retrunParam.map.map.pc",	JsonUtil.buildNormalBinder().toJson(map));

		// The result is a token String or null. Null comes from missing request data, a missing
		// API URL, or a failed fetch.
		return accessToken(channelRequest, map);
	}
	
	/**
	 * 获取渠道代码
	 * @return
	 */
	@Override
	public String getFchannelCode(){
		return WeChatPayPcConstants.CHANNEL_CODE;
	}

	
	/**
	 * No outgoing call is made here, because the token work happens in retrunParam; the request is
	 * handed back as received.
	 */
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest,Map<String, Object> param) {
		return channelRequest;
	}
	
	private String accessToken(ChannelRlRequest channelRequest, Map<String,Object> map) {
		// Starts false. Only a Boolean under the caller's "ifUpdate" key, or an accessToken flag
		// of "1", turns on a forced refresh.
		Boolean ifUpdate = false;
		if(MapUtils.isNotEmpty(map) && null != map.get("ifUpdate")){
			ifUpdate = (Boolean) map.get("ifUpdate");
		}
		//accessToken0配置，不使用系统token，则插入0值，accessToken1，使用系统token,则插入1 , 无配置默认走系统token
		Map< String, Object> requestData = channelRequest.getRequestData();
		// A missing API URL returns null before the flag is checked, so even the "0" dictionary
		// path needs it.
		if(MapUtils.isEmpty(requestData) || null == channelRequest.getCmFchannelApi() || null == channelRequest.getCmFchannelApi().getFchannelApiUrl()){
			logger.error("cmc.ChannelTokenBaseService.sendPost.requestData", JsonUtil.buildNormalBinder().toJson(channelRequest));
    		return null;
		}
		
		// The flag is compared through toString, so both the String "0" and an Integer 0 match.
		// Example: flag "0" with sendData tenantCode "t1" looks up "t1-accessToken-accessToken".
		if(null != requestData.get("accessToken") && "0".equals(requestData.get("accessToken").toString())){
			logger.error("cmc.ChannelTokenBaseService.sendPost.requestData.accessToken=0", JsonUtil.buildNormalBinder().toJson(channelRequest));
			//accessToken==0 的时候 ，从数据字典获取账户申请的access_token
			String accessToken = null;  //从缓存中获取
			if(MapUtils.isNotEmpty(channelRequest.getSendData()) && null != channelRequest.getSendData().get("tenantCode")){
				accessToken = getUrl((String)channelRequest.getSendData().get("tenantCode"),"accessToken","accessToken");
			}
			// No HTTP call is made on this path, and without a tenantCode in sendData the result
			// is null.
			return accessToken;
    	}else if(null != requestData.get("accessToken") && "1".equals(requestData.get("accessToken").toString())){
			ifUpdate = true;
    	}
		String accessToken = null;
		// Only the presence of a non-null "qw" entry matters, not its value.
		if(MapUtils.isNotEmpty(map) && null != map.get("qw")) {
			accessToken = getqwAccessToken(channelRequest.getCmFchannelApi().getFchannelApiUrl(), (String)requestData.get("corpid"), (String)requestData.get("qy_secret"), ifUpdate);
		}else {
			accessToken = getAccessToken(channelRequest.getCmFchannelApi().getFchannelApiUrl(), (String)requestData.get("appid"), (String)requestData.get("secret"), ifUpdate);
		}
		// A blank result from either path collapses to null, so callers see a single failure
		// value.
		if(StringUtils.isBlank(accessToken)) {
			logger.error("cmc.ChannelTokenBaseService.sendPost.accessToken", JsonUtil.buildNormalBinder().toJson(channelRequest));
			return null;
		}
		return accessToken;
	}

	/**
	 * ifUpdate is only logged. Each call does a fresh GET and parses the JSON body, returning
	 * access_token, or null when the body is absent, does not parse to a map, or lacks that field.
	 */
	public String getqwAccessToken(String url,String corpId,String qwSecret,boolean ifUpdate) {
		logger.error("cmc.ChannelTokenBaseService.getqwAccessToken.ifUpdate", "ifUpdate" + ifUpdate + "corpId" + corpId);
		// 企业微信token不走缓存，每次重新获取
		String result =updateqwAccessToken(url,corpId,qwSecret);
		logger.error("cmc.ChannelTokenBaseService.getQWAccessToken:result.result", result);
		Map<String,Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class,Object.class);
		if(MapUtils.isEmpty(jsonToMap)|| null== jsonToMap.get("access_token")) {
			logger.error("cmc.ChannelTokenBaseService.getQWAccessToken:result", result);
			return null;
		}
		String accessToken =  (String) jsonToMap.get("access_token");
		return accessToken;
	}

	
	
	/**
	 * Reads the cached token under key appid-secret. On a blank entry or ifUpdate it POSTs for a
	 * new token and stores it for 7000 seconds, but only when the response has access_token; a
	 * failed fetch leaves any old entry in place.
	 */
	public String getAccessToken(String url,String appid,String secret,boolean ifUpdate) {
		String key = appid + "-" + secret;
		String accessToken = SupDisUtil.getRemot(key);
		//key accessToken可以根据appid secret替换 目前没有影响
		if(StringUtils.isBlank(accessToken) || ifUpdate){
			String result =updateAccessToken(url,appid,secret);
			Map<String,Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class,Object.class);
			if(MapUtils.isEmpty(jsonToMap)|| null== jsonToMap.get("access_token")) {
				logger.error("cmc.ChannelTokenBaseService.getAccessToken:result", result);
				return null;
			}
			accessToken =  (String) jsonToMap.get("access_token");
			//存入缓存，缓存时间7000秒
			SupDisUtil.set(key, accessToken, 7000);
		}
		return accessToken;
	}
	
	/**
	 * 从数据字典获取accessToken，
	 * @param tenantCode 租户编码
	 * @param flagSettingType 类型
	 * @param flagSettingCode 编码
	 * @return accessToken
	 */
	private String getUrl(String tenantCode, String flagSettingType,String flagSettingCode){
		// A blank part returns null without touching the cache.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
			return null;
		}
    	// Builds tenant-type-code as the field name inside the "DdFalgSetting-key" remote map.
    	String fkey = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
    	String value = SupDisUtil.getRemotMap("DdFalgSetting-key",fkey);
    	logger.error("cmc.ChannelTokenBaseService.getUrl", tenantCode + "=" + flagSettingType + "=" + flagSettingCode + "=" + value);
    	return value;
	}
	
	/**
	 * POSTs appid, secret and grant_type client_credential to the given URL with 300000 ms
	 * timeouts. It returns the raw body, or null for a blank body or an IOException.
	 */
	private String updateAccessToken(String url, String appid, String secret) {
		Map<String, Object> invoiceMap = new HashMap<String, Object>();
		invoiceMap.put("appid", appid);
		invoiceMap.put("secret", secret);
		invoiceMap.put("grant_type", "client_credential");
		String result = "";
		try{
			result = WebUtils.doPostJson(url, invoiceMap,300000,300000);
			if(!StringUtils.isBlank(result)){
				return result;
			}else{
				logger.error("cmc.ChannelTokenBaseService.updateAccessToken:result", result+"+(result为空)");
				return null;
			}
		} catch (IOException e) {
			logger.error("cmc.ChannelTokenBaseService.updateAccessToken:result", result,e);
			return null;
		}
	}
	
	/**
	 * Follows the same pattern as updateAccessToken, but passes corpid and corpsecret to doGet
	 * instead of posting JSON.
	 */
	private String updateqwAccessToken(String url, String corpid, String qysecret) {
		Map<String, String> invoiceMap = new HashMap<String, String>();
		invoiceMap.put("corpid", corpid);
		invoiceMap.put("corpsecret", qysecret);
		url ="https://qyapi.weixin.qq.com/cgi-bin/gettoken"; //固定使用企业微信获取token地址，忽略传入的url
		
		logger.error("cmc.ChannelTokenBaseService.updateqwAccessToken:invoiceMap" + url, corpid);
		String result = "";
		try{
			result = WebUtils.doGet(url, invoiceMap,300000,300000);
			if(!StringUtils.isBlank(result)){
				return result;
			}else{
				logger.error("cmc.ChannelTokenBaseService.updateAccessToken:result", result+"+(result为空)");
				return null;
			}
		} catch (IOException e) {
			logger.error("cmc.ChannelTokenBaseService.updateAccessToken:result", result,e);
			return null;
		}
	}
	
	/**
	 * Issues the same GET as updateqwAccessToken and prints the body. After an IOException it
	 * prints "result: " with an empty value.
	 */
	public static void main(String args[]) {
		String result = "";
		Map<String, String> invoiceMap = new HashMap<String, String>();
		String corpid ="YOUR_CORP_ID";
		String qy_sercret = "YOUR_CORP_SECRET";
		invoiceMap.put("corpid", corpid);
		invoiceMap.put("corpsecret", qy_sercret);
		String url = "https://qyapi.weixin.qq.com/cgi-bin/gettoken";
		try{
			result = WebUtils.doGet(url, invoiceMap,300000,300000);
			if(StringUtils.isBlank(result)){
				System.out.println("result为空");
			}
		} catch (IOException e) {
			System.out.println("异常");
		}
		System.out.println("result: "+ result);
	}

}
