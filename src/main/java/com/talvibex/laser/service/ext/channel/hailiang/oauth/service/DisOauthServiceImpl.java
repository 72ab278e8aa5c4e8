/*
 * Hailiang token service on the shared OAuth base class: it passes the token request parameters
 * through unchanged and answers the get-token and refresh-token hooks only by validating their
 * inputs. Both send hooks return "error" when the channel is null or any of the three maps is
 * empty, and null otherwise.
 */
package com.talvibex.laser.service.ext.channel.hailiang.oauth.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisOauthBaseServiceImpl;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.Map;

public class DisOauthServiceImpl extends DisOauthBaseServiceImpl{
	private String SYS_CODE = "hailiang.DisOauthServiceImpl";
	
	
	@Override
	protected String getChannelCode() {		
		return null;
	}
	@Override
	public Map<String, Object> sendGetTokenParam(Map<String, Object> param) {
		// Returns the same map instance, so later changes to it by the caller show in the result.
		return param;
	}

	@Override
	public String sendGetToken(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configParam,Map<String, Object> conParam) {
		if(null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configParam) || MapUtil.isEmpty(conParam)){
			logger.error(SYS_CODE + ".sendGetToken.param");
			return "error";
		}
		return null;
	}

	@Override
	public String sendReflashToken(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configParam, Map<String, Object> conParam) {
		if(null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configParam) || MapUtil.isEmpty(conParam)){
			logger.error(SYS_CODE + ".sendReflashToken.param");
			return "error";
		}
		return null;
	}

	@Override
	public boolean befAppentParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, Object> rootParam, Map<String, String> configParam) {
		// Unlike the send hooks, rootParam is not checked: a channel with non-empty sendhttpParam
		// and configParam gives false whatever rootParam holds, and missing inputs give true.
		if(null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configParam)){
			return true;
		}
		
		return false;
	}
}
