/*
 * Sends the OAuth request through buildSend under the API code found for the name channelOauth,
 * taking the tenant from the tenantCode entry of the input map.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelOauthService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

import java.util.Map;

public abstract class ChannelOauthBaseService extends ChannelRelBaseService implements ChannelOauthService{

	public static final String SYS_CODE = "cmc.ChannelOauthBaseService";

	@Override
	public Object channelOauth(Map<String, Object> mapParamer) {
		
		String tenantCode = (String) mapParamer.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend(getApiCode("channelOauth"),tenantCode, mapParamer);
		// A null from buildSend ends the call with null; otherwise retrunParam builds the result.
		if(null==channelRlRequest)return null;
		
		return retrunParam(channelRlRequest, mapParamer);
	}
	

}
