/*
 * Routes channel user operations through the request pipeline inherited from
 * ChannelRelBaseService: delete, insert, update, block, unfreeze and platform pay-and-take. Each
 * method reads tenantCode from the caller's map and asks buildSend for a request under a fixed
 * cmc.channelUser API code. It then passes that request and the same map to retrunParam, whose
 * result it returns.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelUserService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

import java.util.Map;

public abstract class ChannelUserBaseService extends ChannelRelBaseService implements ChannelUserService{
	public static final String SYS_CODE = "cmc.ChannelOauthBaseService";
	@Override
	public Object channelUserDel(Map<String, Object> map) {
		// tenantCode must be a String or absent from the map; any other type makes this cast throw
		// ClassCastException.
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelUser.channelUserDel", tenantCode,map);
    	// A null request skips retrunParam, so the caller gets null and must handle it; the same
    	// guard repeats in every method below.
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelUserInsert(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelUser.channelUserInsert", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelUserUpdate(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelUser.channelUserUpdate", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelUserBlocking(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelUser.channelUserBlocking", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelUserUnfreeze(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelUser.channelUserUnfreeze", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelPlatPayAndTake(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelUser.channelPlatPayAndTake", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

}
