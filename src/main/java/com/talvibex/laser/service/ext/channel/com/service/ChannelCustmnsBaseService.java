package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelCustmnsService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

import java.util.Map;

/**
 * Customer event messages of a channel (channelCustmnsService, cmc.channelCustmns.reEventMns): the
 * message is built and sent as the channel's other relation calls are, and the channel makes the
 * answer (retrunParam).
 */
public abstract class ChannelCustmnsBaseService extends ChannelInfBaseService implements ChannelCustmnsService {

	public static final String SYS_CODE = "cmc.ChannelCustmnsBaseService";

	@Override
	public Object reEventMns(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelCustmns.reEventMns", tenantCode, map);
		if (null == channelRlRequest) {
			return null;
		}
		return retrunParam(channelRlRequest, map);
	}
}
