/*
 * Exposes three SP operations (start, end and cancel) for a clear record, each sending through
 * buildSend with the API code getApiCode maps to its method name. Unlike the map-based services,
 * none of them passes a null reply on: each throws ApiException instead.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.api.ChannelSpService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

public abstract class ChannelSpBaseService extends ChannelBaseService implements ChannelSpService {

	public static final String SYS_CODE = "cmc.ChannelSpBaseService";

	@Override
	public ChannelRest channelSpStart(CmChannelClear channelClear) {
		ChannelRest channelRest = buildSend(getApiCode("channelSpStart"), channelClear);
		// The error code joins SYS_CODE and the method name, e.g.
		// cmc.ChannelSpBaseService.channelSpStart.error, and the message is empty.
		if(null==channelRest){throw new ApiException(SYS_CODE+".channelSpStart.error", "");}
		return channelRest;
	}

	@Override
	public ChannelRest channelSpEnd(CmChannelClear channelClear) {
		ChannelRest channelRest = buildSend(getApiCode("channelSpEnd"), channelClear);
		if(null==channelRest){throw new ApiException(SYS_CODE+".channelSpEnd.error", "");}
		return channelRest;
	}

	@Override
	public ChannelRest channelSpCannel(CmChannelClear channelClear) {
		ChannelRest channelRest = buildSend(getApiCode("channelSpCannel"), channelClear);
		if(null==channelRest){throw new ApiException(SYS_CODE+".channelSpCannel.error", "");}
		return channelRest;
	}

}
