/*
 * Two channel calls, channelSRe and channelBRe, look up their API code by name through getApiCode
 * and send the clear record via buildSend. When the reply is null, they throw an ApiException
 * coded SYS_CODE plus the operation name and ".error".
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.api.ChannelReService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.tool.util.JsonUtil;

public abstract  class ChannelReBaseService extends ChannelBaseService implements ChannelReService{
	
	public static final String SYS_CODE = "cmc.ChannelReBaseService";
	
	@Override
	public ChannelRest channelSRe(CmChannelClear cmChannelClear) {
		ChannelRest channelRest=buildSend(getApiCode("channelSRe"), cmChannelClear);
		if (null == channelRest) {
			throw new ApiException(SYS_CODE+".channelSRe.error", "");
		}
		// Debug logging comes after the null check, so only a real reply is serialized.
		logger.debug("ChannelReBaseService.channelSRe","channelRest="+JsonUtil.buildNormalBinder().toJson(channelRest));
		return channelRest;
	}

	@Override
	public ChannelRest channelBRe(CmChannelClear cmChannelClear) {
		ChannelRest channelRest=buildSend(getApiCode("channelBRe"), cmChannelClear);
		if (null == channelRest) {
			throw new ApiException(SYS_CODE+".channelBRe.error", "");
		}
		return channelRest;
	}

}
