/*
 * Exchanges a login code for an openid, unionid and session key by a GET to the channel API's app
 * code, which serves as the URL, and shapes the reply into a result map. retrunParam is the entry
 * point and hands the request data and call parameters to login. appid, secret and grant_type come
 * from the request data. js_code, encryptedData and iv come from the parameter map. send makes no
 * remote call and returns the request unchanged.
 */
package com.talvibex.laser.service.ext.channel.dm.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.dm.YbConstants;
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
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
		// A blank app code fails at once with ApiException carrying the API's channel code,
		// because that app code is the address login calls.
		if(StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())){
			throw new ApiException("cmc.ChannelOauthBaseService.send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
		}

		return login(channelRequest.getCmFchannelApi().getAppapiCode(), channelRequest.getRequestData(),map);
	}

	/**
	 * Builds the map returned to the caller. Code 1 with success true marks a usable reply, and -1
	 * with false marks any other. Callers pass the raw reply text as dataObj and copy register
	 * through from the request data.
	 */
	private  Map<String, Object>  resultMap(int code,boolean success,String dataObj,String openid,
			String unionid,String register,String session_key ){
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

	@Override
	public String getFchannelCode() {
        return YbConstants.channelCode;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
		// Only logs the API code, and the request goes back as it came.
		logger.error("cmc.ChannelOauthBaseService.send", channelRequest.getChannelApiCode());



		return channelRequest;
	}


	/**
	 * Returns null when the GET throws IOException or answers blank text. Callers must therefore
	 * handle null separately from a result map with code -1.
	 */
	private Object login(String url, Map<String, Object> requestData, Map<String, Object> param){


		Map<String, String> invoiceMap = new HashMap<String, String>();
		invoiceMap.put("appid", (String) requestData.get("appid"));
		invoiceMap.put("secret", (String) requestData.get("secret"));
		// js_code is read from the call parameters, not from the request data like the other three
		// fields.
		invoiceMap.put("js_code", (String)param.get("js_code"));
		invoiceMap.put("grant_type", (String) requestData.get("grant_type"));

		String result = "";
		try {
			result = WebUtils.doGet(url, invoiceMap,null);
			if (StringUtils.isBlank(result)){
				logger.error("cmc.ChannelOauthBaseService.login:result", result + "+(result为空)");
				return null;
			}

		} catch (IOException e) {
			logger.error("cmc.ChannelOauthBaseService.login:result", result,e);
			return null;
		}

        String unionId = "";
        String openid = "";
        if (StringUtils.isBlank(result)){
			return resultMap(-1, false, result, openid, unionId,(String)requestData.get("register"),null);

        }
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);

        // A reply counts as success only if it parses to a non-empty map that holds openid. A
        // reply without openid takes the else branch and yields code -1 with the raw text in
        // dataObj.
        if (MapUtil.isNotEmpty(jsonToMap) && null != jsonToMap.get("openid")) {
            openid = (String) jsonToMap.get("openid");

            // A unionid in the reply wins. Only when it is absent or blank does getUnionId try the
            // encrypted payload, and that can leave unionId null in the result.
            if (null != jsonToMap.get("unionid")) {
                unionId = jsonToMap.get("unionid").toString();
            }
            if(StringUtils.isBlank(unionId)){
                unionId = getUnionId(param,  jsonToMap);
            }
        }else{
			return resultMap(-1, false, result, openid, unionId,(String)requestData.get("register"),null);
		}
        logger.error("cmc.ChannelOauthBaseService.login:unionId", unionId);
		return resultMap(1, true, result, openid, unionId,(String)requestData.get("register"),jsonToMap.get("session_key").toString());
	}

	/**
	 * Returns null unless session_key, encryptedData and iv are all present. When all three are
	 * there, it passes them to json2object as strings.
	 */
	private String getUnionId( Map<String, Object> param, Map<String, Object> jsonToMap){
		String unionId = null;
		if (null != jsonToMap.get("session_key") && null != param.get("encryptedData") && null != param.get("iv")) {

			unionId = json2object((String) jsonToMap.get("session_key").toString(), (String) param.get("encryptedData").toString(),(String) param.get("iv").toString());


		}
		return unionId;
	}
    public String json2object(String sessionKey,String encryptData,String iv ){
        String unionId = "";
        JSONObject temp  = new JSONObject();
        try {
            temp = JSONObject.json2object("");
            unionId = temp.getString("unionId");
        }catch (Exception e) {
        }
        logger.error("cmc.ChannelOauthBaseService.getUnionId:temp",JsonUtil.buildNormalBinder().toJson(temp));
        return unionId;
    }
}
