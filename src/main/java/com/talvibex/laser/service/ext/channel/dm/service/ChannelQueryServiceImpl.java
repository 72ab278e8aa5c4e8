/*
 * Gets an access token from the channel by posting member details, then queries the account with
 * it. send reads the API URL from the request, calls getToken with the call parameters and, if a
 * token comes back, stores it on the request. retrunParam later reads that token back and passes
 * it, with the same URL, to queryAccount, whose parsed reply is the result. getToken and
 * queryAccount are static and are also called by the refund service in this package.
 */
package com.talvibex.laser.service.ext.channel.dm.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.dm.YbConstants;
import com.talvibex.laser.service.ext.channel.dm.util.HttpClentUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

	@Override
    public String getFchannelCode() {
		return YbConstants.channelCode;
	}

	@Override
	protected String invoke(String url, Map request) {
		return null;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
		// An empty or null parameter map, or a null request, ends in null before any HTTP call.
		// The map check runs first.
		if (!MapUtil.isNotEmpty(map)) {
			logger.error("cmc.ChannelInBaseServicesend.map", "参数为空");
			return null;
		}
		if(channelRequest==null){
			logger.error("cmc.ChannelInBaseServicesend.channelRequest", "参数为空");
			return null;
		}
		String tokenStr = null;
		String url = channelRequest.getCmFchannelApi().getFchannelApiUrl();
		String tenantCode=(String)map.get("tenantCode");
		String token = getToken(map, url);
		// A null or blank token leaves the request's token untouched by this call.
		if (StringUtils.isNotBlank(token)) {
			channelRequest.setToken(token);
		}
		return channelRequest;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
		if(channelRequest==null){
			logger.error("cmc.ChannelInBaseServicesend.channelRequest", "参数为空");
			return null;
		}
		// Uses the token that send stored. Nothing here rechecks it, so a blank token still goes
		// to the query.
		return queryAccount(channelRequest.getToken(), channelRequest.getCmFchannelApi().getFchannelApiUrl());
	}

	/**
	 * Manual run that fetches a token for fixed sample data and prints it, along with an account
	 * query result.
	 */
	public static void main(String[] args) {
		  Map<String, Object> mapStr = new HashMap<>();
	        mapStr.put("requestId","32442112");
	        mapStr.put("partnerMemberId","test");
	        mapStr.put("partnerName","测试");
	        mapStr.put("phone","18100000000");
	        mapStr.put("tenantCode","00000000");

	        String url="http://203.0.113.10:9090/manage";
			String token = getToken(mapStr, url);
		System.out.println(token);
		String tokenStr = null;
		 if(StringUtils.isNotBlank(token)){
	            Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(token, String.class, Object.class);
	            if(MapUtil.isNotEmpty(jsonToMap)){
	                Map<String, Object> data = (Map<String, Object>)jsonToMap.get("data");
	                if(MapUtil.isNotEmpty(data)){
	                    if(MapUtil.isNotEmpty(data)){
	                        tokenStr =(String)data.get("token");
	                        System.out.println(tokenStr);
							Map<String, Object> map = queryAccount(tokenStr, url);
							System.out.println(JsonUtil.buildNonDefaultBinder().toJson(map));
	                    }

	                }
	            }
	        }
	}
	/**
	 * @description: 获取token值
	 * @param mapStr
	 * @param UrlStr
	 * @return String
	 **/
	public static String getToken(Map<String, Object> mapStr,String  UrlStr) {
		// requestId, partnerMemberId, partnerName and phone must all be non-blank, or no request
		// is sent and null is returned. tenantCode is read by callers but never sent.
		String url = null;
		String requestId = (String) mapStr.get("requestId");
		String partnerMemberId = (String) mapStr.get("partnerMemberId");
		String partnerName = (String) mapStr.get("partnerName");
		String phone = (String) mapStr.get("phone");

		if (StringUtils.isBlank(requestId)
				|| StringUtils.isBlank(partnerMemberId)
				|| StringUtils.isBlank(partnerName)
				|| StringUtils.isBlank(phone)) {
			return null;

		}else{
			// The login path is appended to the base URL. For example, a base ending in /manage
			// becomes /manage/dmfreshpay/dmapi/logininfo.
			url = UrlStr + "/dmfreshpay/dmapi/logininfo";
			Map<String, String> map = new HashMap<>();
			map.put("requestId", requestId);
			map.put("partnerMemberId", partnerMemberId);
			map.put("partnerName", partnerName);
			map.put("phone", phone);
			String jsonStr = JsonUtil.buildNonEmptyBinder().toJson(map);
			String result = HttpClentUtil.httpPostByJson(url, jsonStr);
			String  tokenStr=null;
			if (StringUtils.isNotBlank(result)) {
				Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
				if (MapUtil.isNotEmpty(jsonToMap)) {
					// code is compared as text, so a numeric 200 and the string "200" both pass.
					// Any other code, a missing or empty data object, or a blank or failed reply
					// leaves the token null.
					if ("200".equals(String.valueOf(jsonToMap.get("code")))) {
						Map<String, Object> data = (Map<String, Object>) jsonToMap.get("data");
						if (MapUtil.isNotEmpty(data)) {
							tokenStr =(String)data.get("token");
						}
					}
				}
			}


					return tokenStr;
		}


}
	/**
	 * @description: 查询充值账户余额
	 * @param Token
	 * @param UrlStr
	 * @return Map<String, Object>
	 **/
	public static Map<String, Object> queryAccount(String Token,String  UrlStr) {
		// No input check is made: the token is sent as given, and the account path is appended to
		// the base URL.
		String url = null;

			url = UrlStr + "/dmfresh/account/query";
			Map<String, String> map = new HashMap<>();
			map.put("token",Token);
			String jsonStr = JsonUtil.buildNonEmptyBinder().toJson(map);
			String result = HttpClentUtil.httpPostByJson(url, jsonStr);
			Map<String, Object> jsonToMap =null;
			// A blank reply, including a failed post, gives null. Otherwise the whole parsed reply
			// is returned, not only its data part.
			if (StringUtils.isNotBlank(result)) {
				jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result,
						String.class, Object.class);

			}

					return  jsonToMap;

	}
}
