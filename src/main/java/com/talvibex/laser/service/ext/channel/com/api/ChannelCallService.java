/*
 * Declares the bank-channel callback entry, which takes the callback's parameters as a
 * String-to-String map and returns a String rather than a ChannelRest.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="channelCall",name="回调",description="")
public interface ChannelCallService {
	@ApiMethod(code="cmc.channelCall.bankChannelCall", name="银行渠道回调", paramStr="map",description="")
	public String bankChannelCall(Map<String, String> params);
}
