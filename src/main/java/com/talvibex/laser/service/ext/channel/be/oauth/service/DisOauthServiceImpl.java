/*
 * Obtains and refreshes access tokens for the channel given by BeConstants.channelCode, storing
 * them through the inherited saveDisToken overload. sendGetToken and sendReflashToken follow one
 * path: they check their inputs, copy sendParam values into Strings, and POST them to the
 * configured service URL with the value from getAuthorization(configMap). They then pass the JSON
 * reply and the member code to the private saveDisToken. That method parses the reply into an
 * OauthBean and multiplies expires_in by 1000 before storing it. Failures found here are logged
 * and returned as the string "error" rather than thrown.
 */
package com.talvibex.laser.service.ext.channel.be.oauth.service;

import com.talvibex.laser.service.ext.channel.be.BeConstants;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.OauthBean;
import com.talvibex.laser.service.ext.channel.discom.service.DisOauthBaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

public class DisOauthServiceImpl extends DisOauthBaseServiceImpl{	
    /**
     * Prefixes every log key so entries show this class and the method that logged them.
     */
    private String SYS_CODE = "be.DisOauthServiceImpl";
    
    private String saveDisToken(DisChannel disChannel, String json,String memberCode) {
        // A blank reply or a null channel yields "error" before any parsing is tried.
        if (StringUtils.isBlank(json) || null == disChannel) {
            this.logger.error(this.SYS_CODE + ".saveDisToken.json");
            return "error";
        }        
        OauthBean oauthBean = (OauthBean) JsonUtil.buildNormalBinder().getJsonToObject(json, OauthBean.class);
        // A null bean means the reply did not bind to OauthBean; the raw JSON is logged with the
        // channel, member and tenant codes for tracing.
        if (null == oauthBean) {
            this.logger.error(SYS_CODE +".saveDisToken.oauthBean", json+":"+disChannel.getChannelCode()+":"+disChannel.getMemberCode()+":"+disChannel.getTenantCode());
            return "error";
        }
        // A missing expires_in becomes 0 so the multiplication below never unboxes null; a reply
        // with 7200 is stored as 7200000, and one without the field is stored as 0.
        if (null == oauthBean.getExpires_in())
			oauthBean.setExpires_in(Integer.valueOf(0)); 
        oauthBean.setExpires_in(Integer.valueOf(oauthBean.getExpires_in().intValue() * 1000));
        return saveDisToken(disChannel, oauthBean,memberCode);
    }

	@Override
	public String sendGetToken(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// All four inputs must be present and non-empty; param is needed later for memberCode.
		if (null==disChannel||MapUtil.isEmpty(sendParam)||MapUtil.isEmpty(configMap)||MapUtil.isEmpty(param)) {
			 this.logger.error(SYS_CODE+".sendGetToken.param");
			 return "error";
		 }
		 String json = null;
		 String url = configMap.get(BeConstants.serviceUrl);
		Map<String, String> httpParam = new HashMap<>();
		String authorization = getAuthorization(configMap);
		 if (MapUtil.isNotEmpty(sendParam)) {
			 // String.valueOf turns each value into text, so a null value is sent as the text
			 // "null".
			 for (String key : sendParam.keySet()) {
				 httpParam.put(key, String.valueOf(sendParam.get(key)));
			}
		 }
		 try {
			 json = WebUtils.doPost(url, httpParam, 30000, 30000,authorization);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".sendGetToken.e",url+":"+sendParam.toString()+":"+configMap.toString(),e);
			return "error";
		}
		if(StringUtils.isBlank(json)){
			this.logger.error(SYS_CODE+".sendGetToken.json",url+":"+sendParam.toString()+":"+configMap.toString());
			return "error";
			 }
		 // memberCode must be a String if present; any other type makes this cast throw.
		 String memberCode = (String) param.get("memberCode");
		 return saveDisToken(disChannel,json,memberCode);
	}

	/**
	 * Mirrors sendGetToken step for step, differing only in its log keys, so any difference
	 * between getting and refreshing comes from sendParam and configMap.
	 */
	@Override
	public String sendReflashToken(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		if (null==disChannel||MapUtil.isEmpty(sendParam)||MapUtil.isEmpty(configMap)||MapUtil.isEmpty(param)) {
			 this.logger.error(SYS_CODE+".sendReflashToken.param");
			 return "error";
		 }
		 String json = null;
		 String url = configMap.get(BeConstants.serviceUrl);
		String authorization = getAuthorization(configMap);
		Map<String, String> httpParam = new HashMap<>();
		 if (MapUtil.isNotEmpty(sendParam)) {
			 for (String key : sendParam.keySet()) {
				 httpParam.put(key, String.valueOf(sendParam.get(key)));
			}
		 }
		 try {
			 json = WebUtils.doPost(url, httpParam, 30000, 30000,authorization);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".sendReflashToken.e",url+":"+sendParam.toString()+":"+configMap.toString(),e);
			return "error";
		}
		if(StringUtils.isBlank(json)){
			this.logger.error(SYS_CODE+".sendReflashToken.json",url+":"+sendParam.toString()+":"+configMap.toString());
			return "error";
			 }
		 String memberCode = (String) param.get("memberCode");
		 return saveDisToken(disChannel,json,memberCode);
	}

	@Override
	public void befAppentParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap) {
		
	}

	/**
	 * Returns reMap unchanged, adding no channel-specific token parameters.
	 */
	@Override
	public Map<String, Object> sendGetTokenParam(Map<String, Object> reMap) {
		return reMap;
	}

	
	@Override
	protected String getChannelCode() {
		return BeConstants.channelCode;
	}
}
