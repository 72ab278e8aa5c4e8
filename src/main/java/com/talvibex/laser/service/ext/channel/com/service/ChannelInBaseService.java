/*
 * Three payment calls each look up their API code by operation name through getApiCode, send the
 * clear record with buildSend and return the channel's reply. A null reply becomes an ApiException
 * whose code is SYS_CODE followed by the operation name and ".error", so callers never receive
 * null.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.api.ChannelInService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.tool.util.JsonUtil;

public abstract  class ChannelInBaseService extends ChannelBaseService implements ChannelInService{
	
	public static final String SYS_CODE = "cmc.ChannelInBaseService";
	
	@Override
	public ChannelRest channelSPay(CmChannelClear cmChannelClear) {
		ChannelRest rest = buildSend(getApiCode("channelSPay"), cmChannelClear);
		// Logging happens before the null check, so on a failed send the JSON serializer is handed
		// null.
		logger.info("ChannelInBaseService.channelSPay=======》》",
				JsonUtil.buildNonDefaultBinder().toJson(rest));
		if (null == rest) {
			logger.error("cmChannelClear==="+cmChannelClear+"channelRest==="+rest);
			throw new ApiException(SYS_CODE+".channelSPay.error", "");
		}
		return rest;
	}

	@Override
	public ChannelRest channelBPay(CmChannelClear cmChannelClear) {
		// Unlike the other two calls, this one logs nothing: neither the reply nor the failing
		// input.
		ChannelRest rest = buildSend(getApiCode("channelBPay"), cmChannelClear);
		if (null == rest) {
			throw new ApiException(SYS_CODE+".channelBPay.error", "");
		}
		return rest;
	}

	@Override
	public ChannelRest preOrder(CmChannelClear cmChannelClear) {
		ChannelRest rest = buildSend(getApiCode("preOrder"), cmChannelClear);
		logger.info("ChannelInBaseService.preOrder=======》》",
				JsonUtil.buildNonDefaultBinder().toJson(rest));
		if (null == rest) {
			logger.error("cmChannelClear==="+cmChannelClear+"channelRest==="+rest);
			throw new ApiException(SYS_CODE+".preOrder.error", "");
		}
		return rest;
	}

}
