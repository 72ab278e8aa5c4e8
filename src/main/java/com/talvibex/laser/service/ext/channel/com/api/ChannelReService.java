/*
 * Declares refund calls, single and batch, each taking a CmChannelClear and returning a
 * ChannelRest.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

@ApiService(id="channelReService",name="退款",description="")
public interface ChannelReService {
	
	/**
	 * Single refund; its code sits under the cmc.channelRe segment alongside the batch refund.
	 */
	@ApiMethod(code="cmc.channelRe.channelSRe", name="单条退款", paramStr="cmChannelClear",description="")
	 public ChannelRest channelSRe(CmChannelClear cmChannelClear);
	
	@ApiMethod(code="cmc.channelRe.channelBRe", name="批量退款", paramStr="cmChannelClear",description="")
	 public ChannelRest channelBRe(CmChannelClear cmChannelClear);
}
