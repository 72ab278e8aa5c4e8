/*
 * Provides the outbound operations channelSOut and channelBOut, each resolving its API code
 * through getApiCode with the operation name and running buildSend on the clearing record. A null
 * result becomes an ApiException, so callers get either a ChannelRest or an exception.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.api.ChannelOutService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

public abstract class ChannelBaseOutService extends ChannelBaseService implements ChannelOutService {

	public static final String SYS_CODE = "cmc.ChannelBaseOutService";
	@Override
	public ChannelRest channelSOut(CmChannelClear cmChannelClear) {
		ChannelRest channelRest = buildSend(getApiCode("channelSOut"), cmChannelClear);
		if(null == channelRest){
			throw new ApiException(SYS_CODE+".channelSOut.error", "");
		}
		return channelRest;
	}

	

	@Override
	public ChannelRest channelBOut(CmChannelClear cmChannelClear) {
		ChannelRest channelRest = buildSend(getApiCode("channelBOut"), cmChannelClear);
		if(null == channelRest){
			throw new ApiException(SYS_CODE+".channelBOut.error", "");
		}
		return channelRest;	}

}
