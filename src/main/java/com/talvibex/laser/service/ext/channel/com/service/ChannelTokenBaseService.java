/*
 * Fetches a channel token: it reads tenantCode from the map, builds a request for the API code
 * getApiCode maps to channelToken, and returns retrunParam's result, or null when buildSend yields
 * null.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelTokenService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

import java.util.Map;

public abstract class ChannelTokenBaseService extends ChannelRelBaseService implements ChannelTokenService{
	public static final String SYS_CODE = "cmc.ChannelTokenBaseService";

	@Override
	public Object channelToken(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend(getApiCode("channelToken"), tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

}
