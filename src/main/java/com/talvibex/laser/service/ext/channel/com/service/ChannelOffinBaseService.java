/*
 * Sends the channelOffin request under the fixed API code cmc.channelOffin.channelOffin, with the
 * tenant taken from the tenantCode entry of the map.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelOffinService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

import java.util.Map;

public abstract class ChannelOffinBaseService extends ChannelRelBaseService implements ChannelOffinService{

	public static final String SYS_CODE = "cmc.ChannelOffinBaseService";

	@Override
	public Object channelOffin(Map<String, Object> mapParamer) {
		String tenantCode = (String) mapParamer.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelOffin.channelOffin",tenantCode, mapParamer);
		// A null from buildSend returns null; any other request, successful or not, goes to
		// retrunParam.
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}

}
