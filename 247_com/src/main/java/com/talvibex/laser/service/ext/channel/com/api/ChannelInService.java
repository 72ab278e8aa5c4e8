/*
 * Declares the deposit-payment entry points, single and batch, both taking a CmChannelClear and
 * answering with a ChannelRest.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

@ApiService(id="channelInService",name="入金 支付",description="")
public interface ChannelInService {
	/**
	 * Single-payment call; its code follows the cmc.<service>.<method> shape shared by every
	 * ApiMethod code in these interfaces.
	 */
	@ApiMethod(code="cmc.channelIn.channelSPay", name="单条支付", paramStr="cmChannelClear",description="")
    public ChannelRest channelSPay(CmChannelClear cmChannelClear);
	
	@ApiMethod(code="cmc.channelIn.channelBPay", name="批量支付", paramStr="cmChannelClear",description="")
    public ChannelRest channelBPay(CmChannelClear cmChannelClear);


}
