/*
 * Token requests and refreshes for this channel never call a remote endpoint. Each checks its
 * inputs, then passes a fixed non-blank message to saveDisToken, which only validates it and
 * returns "success" or "error". The parameter hooks add nothing, and the channel code comes from
 * MtConstants.
 */
package com.talvibex.laser.service.ext.channel.mt.oauth.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisOauthBaseServiceImpl;
import com.talvibex.laser.service.ext.channel.mt.MtConstants;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class DisOauthServiceImpl extends DisOauthBaseServiceImpl{
	
	/**
	 * Prefix for error log keys, so each logged failure names this class and the failing step.
	 */
	private String SYS_CODE = "mt.DisOauthServiceImpl";
	
	private String saveDisToken(DisChannel disChannel,String json,String memberCode){
		// 只校验参数，不保存token
		if (StringUtils.isBlank(json) || null == disChannel) {
			logger.error(SYS_CODE + ".saveDisToken.json");
			return "error";
		}
		return "success";
	}
	
	@Override
	public String sendGetToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
			// All four inputs must be non-null or non-empty; otherwise "error" is returned before
			// memberCode is read.
			if (null == disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || MapUtil.isEmpty(param)) {
				logger.error(SYS_CODE + ".sendGetToken.param");
				return "error";
			}
		// A fixed non-blank text, so saveDisToken's blank check passes and, given a non-null
		// channel, the result is "success".
		String json ="美团没有授权！！";
		String memberCode = (String)param.get("memberCode");
		return saveDisToken(disChannel,json,memberCode);
	}
	/**  
	 * 
	 *  刷新免登授权
	 *
	 */
	public String sendReflashToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if (null == disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".sendReflashToken.param");
			return "error";
		}
		
		String json ="美团没有授权！！";
		String memberCode = (String)param.get("memberCode");
		return saveDisToken(disChannel,json,memberCode);
	}
	@Override
	public boolean befAppentParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, Object> param, Map<String, String> configMap) {
		// Always reports success without touching sendParam.
		return true;
	}
	@Override
	public Map<String, Object> sendGetTokenParam(Map<String, Object> map) {
		return map;
	}
	@Override
	protected String getChannelCode() {
		return MtConstants.channelCode;
	}


	
	
}
