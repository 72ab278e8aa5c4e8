/*
 * Runs the two re-clearing calls, S and B, through the inherited buildSend with the API code
 * looked up by name, and turns a null ChannelRest into an ApiException instead of returning it.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.api.ChannelReService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.tool.util.JsonUtil;

public abstract class ChannelReBaseService extends ChannelBaseService implements ChannelReService{
	public static final String SYS_CODE = "cmc.ChannelReBaseService";

	@Override
	public ChannelRest channelSRe(CmChannelClear cmChannelClear ) {
		// The incoming CmChannelClear is serialized to JSON and logged at error level on every
		// call, before anything is sent.
		logger.error(SYS_CODE + "channelSRe", "cmChannelClear=" + JsonUtil.buildNormalBinder().toJson(cmChannelClear));
		ChannelRest channelRest = buildSend(getApiCode("channelSRe"), cmChannelClear);
		if(null==channelRest){
			throw new ApiException(SYS_CODE + ".channelSRe.error", "");
		}
		logger.debug("ChannelReBaseService.channelSRe", "channelRest=" + JsonUtil.buildNormalBinder().toJson(channelRest));
		return channelRest;
	}

	@Override
	public ChannelRest channelBRe(CmChannelClear cmChannelClear) {
		// Same steps as channelSRe, without the request and result logging.
		ChannelRest channelRest = buildSend(getApiCode("channelBRe"), cmChannelClear);
		if(null==channelRest)
			throw new ApiException(SYS_CODE + ".channelBRe.error", "");
		return channelRest;
	}

}
