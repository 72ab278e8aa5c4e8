/*
 * Declares a single bank-channel withdrawal call, the counterpart of the recharge in
 * ChannelOffinService; it takes a String-to-Object map and returns an untyped Object.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="channelOffout",name="充值同步",description="")
public interface ChannelOffoutService {
	
	@ApiMethod(code = "cmc.channelOffout.channelOffout", name = "银行渠道提现", paramStr = "map", description = "")
	public Object channelOffout(Map<String, Object> params);
	
}
