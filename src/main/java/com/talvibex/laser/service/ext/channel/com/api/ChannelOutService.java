/*
 * Declares withdrawal payout calls, single and batch, with the same CmChannelClear-in,
 * ChannelRest-out signature as the payment, refund and split services.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

@ApiService(id="channelOutService",name="提现 出款",description="")
public interface ChannelOutService {
	@ApiMethod(code="cmc.channelOut.channelSOut", name="单条出款", paramStr="cmChannelClear",description="")
    public ChannelRest channelSOut(CmChannelClear cmChannelClear);
	
	/**
	 * The batch variant has the same single-CmChannelClear parameter as the single one; only the
	 * method name and the code differ.
	 */
	@ApiMethod(code="cmc.channelOut.channelBOut", name="批量出款", paramStr="cmChannelClear",description="")
    public ChannelRest channelBOut(CmChannelClear cmChannelClear);


}
