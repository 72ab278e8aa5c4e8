/*
 * Settings service for the channel given by BeConstants.channelCode. Its four build and send
 * overrides return null, so callers receive no parameter map, response or order result from this
 * channel.
 */
package com.talvibex.laser.service.ext.channel.be.setting.service;

import com.talvibex.laser.service.ext.channel.be.BeConstants;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisSettingBaseService;

import java.util.Map;

public class DisSettingServiceImpl extends DisSettingBaseService{
	public String SYS_CODE = "be.DisSettingServiceImpl";

	/**
	 * Uses the same channel code as the OAuth and sign services in this package family, so all
	 * three resolve to one channel.
	 */
	@Override
	protected String getChannelCode() {
		return BeConstants.channelCode;
	}


	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		
		return null;
	}

	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}

	
	@Override
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}


	@Override
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}


}
