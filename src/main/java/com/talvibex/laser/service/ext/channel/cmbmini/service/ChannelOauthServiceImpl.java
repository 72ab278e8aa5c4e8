/*
 * Performs the mini-program login for the cmbmini channel. retrunParam checks that the channel API
 * carries a URL and passes it to login, together with the configured request data and the caller's
 * parameters. login sends a GET with appid, secret, js_code and grant_type and parses the JSON
 * reply. When the reply holds an openid, it returns a success map with openid, unionid, register
 * flag and session_key; otherwise it returns a failure map or null. The unionid comes from the
 * reply or, if that is blank, from getUnionId, while send only logs and does no network work.
 */
package com.talvibex.laser.service.ext.channel.cmbmini.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.cmbmini.CmbminiConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChannelOauthServiceImpl extends ChannelOauthBaseService {

	@Override
	public String getFchannelCode() {
		return CmbminiConstants.channelCode;
	}


	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
		// Only logs the API code; the request comes back exactly as passed in.
		logger.error("cmc.ChannelOauthBaseService.send", channelRequest.getChannelApiCode());
		

		return channelRequest;
	}
	
	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> param) {
		// The API's appapiCode is used as the login URL, so a blank one stops the call with an
		// ApiException that names the fchannel API code.
		if (StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())) {
			throw new ApiException("cmc.ChannelOauthBaseService.send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode() );
		}
		return login(channelRequest.getCmFchannelApi().getAppapiCode(), channelRequest.getRequestData(), param);
	
	}
	
	/**
	 * 这里进行登录：
	 * jscode2session
	 * @param url  请求的路径
	 * @param requestData 配置参数（appid、secret、grant_type、register）
	 * @param param 前端传的参数（js_code、encryptedData、iv）
	 */
	private Object login(String url, Map<String, Object> requestData, Map<String, Object> param) {
		// Query parameters for the GET: appid, secret and grant_type come from the channel config
		// and js_code from the front end; a missing key puts null into the map.
		Map<String, String> invoiceMap = new HashMap<String, String>();
		invoiceMap.put("appid", (String) requestData.get("appid"));
		invoiceMap.put("secret", (String) requestData.get("secret"));
		invoiceMap.put("js_code", (String) param.get("js_code"));
		invoiceMap.put("grant_type",  (String) requestData.get("grant_type"));
		String result="";
		try {
			 result = WebUtils.doGet(url, invoiceMap, null);
			
			// An empty reply or an IOException returns null rather than a failure map, so callers
			// must handle both null and code -1.
			if (StringUtils.isBlank(result)) {
				logger.error("cmc.ChannelOauthBaseService.login:result", result + "+(result为空)");
				return null;
			}
		} catch (IOException e) {
			logger.error("cmc.ChannelOauthBaseService.login:result", result ,e);
			return null;
		 }
		
		String unionId = "";
		String openid = "";
		// 返回结果转map
		if (StringUtils.isBlank(result)) {
			return resultMap(-1, false, result, openid, unionId,  (String) requestData.get("register"),  null);
		}
		Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
		// Success depends only on a non-null openid; a reply without one, such as an error body,
		// yields code -1 with empty openid and unionid.
		if (MapUtil.isNotEmpty(jsonToMap) && null != jsonToMap.get("openid")) {
			openid = (String) jsonToMap.get("openid");
			if (null != jsonToMap.get("unionid")) {
				unionId = jsonToMap.get("unionid").toString();
			}
			// When the reply carries no unionid, getUnionId derives one from the encrypted data
			// instead; that lookup can return null, and the null then goes into the map.
			if (StringUtils.isBlank(unionId)) {
				unionId = getUnionId(param,jsonToMap);

			}
			 
			logger.error("cmc.ChannelOauthBaseService.login:unionId", unionId);
			return resultMap(1, true, result, openid, unionId,  (String) requestData.get("register"), jsonToMap.get("session_key").toString());
		} else {
			return resultMap(-1, false, result, openid, unionId,  (String) requestData.get("register"), null);
		}

	}

	private String getUnionId(Map<String, Object> param, Map<String, Object> jsonToMap) {

		// All three inputs are required; if session_key, encryptedData or iv is missing, the
		// method returns null.
		if ( null != jsonToMap.get("session_key") && 
				null != param.get("encryptedData")  && null != param.get("iv") ) {
		
				return json2object(jsonToMap.get("session_key").toString(),param.get("encryptedData").toString(),param.get("iv").toString());
		}else {
			return null;
		}
	}
	public String json2object( String sessionKey,String encryptData,String iv ) {
		JSONObject temp=new JSONObject();
		String unionId = "";
        // If parsing or the unionId lookup throws, the exception is dropped and the initial empty
        // unionId is returned; the parsed object is logged either way.
        try {

            temp=JSONObject.json2object("");
            unionId=temp.getString("unionId");

        } catch (Exception e) {
        }
		logger.error("cmc.ChannelOauthBaseService.getUnionId:temp", JsonUtil.buildNormalBinder().toJson(temp));
		return unionId;
	}
	/**
	 * Builds the fixed-key result map; session_key is null on every failure path.
	 */
	private Map<String, Object> resultMap( int code, boolean success, String dataObj, String openid, String unionid, String register, String session_key){
		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("code", code);
		resultMap.put("success", success);
		resultMap.put("dataObj", dataObj);
		resultMap.put("openid", openid);
		resultMap.put("unionid", unionid);
		resultMap.put("register", register);
		resultMap.put("session_key", session_key);
		return resultMap;
	}

}
