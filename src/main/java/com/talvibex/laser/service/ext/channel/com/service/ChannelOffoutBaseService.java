/*
 * Sends the channelOffout request under the fixed API code cmc.channelOffout.channelOffout, with
 * the tenant taken from the tenantCode entry of the map.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelOffoutService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

import java.util.Map;

public abstract class ChannelOffoutBaseService extends ChannelRelBaseService implements ChannelOffoutService{

	public static final String SYS_CODE = "cmc.ChannelOffoutBaseService";

	@Override
	public Object channelOffout(Map<String, Object> mapParamer) {
		String tenantCode = (String) mapParamer.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelOffout.channelOffout",tenantCode, mapParamer);
		// A null from buildSend returns null; any other request, successful or not, goes to
		// retrunParam.
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}

}
