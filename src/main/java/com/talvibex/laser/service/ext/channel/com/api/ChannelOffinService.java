/*
 * Declares a single bank-channel recharge call that takes a String-to-Object map and returns an
 * untyped Object; withdrawals go through the separate ChannelOffoutService.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="channelOffin",name="充值同步",description="")
public interface ChannelOffinService {

	@ApiMethod(code = "cmc.channelOffin.channelOffin", name = "银行渠道充值", paramStr = "map", description = "")
	public Object channelOffin(Map<String, Object> params);
}
