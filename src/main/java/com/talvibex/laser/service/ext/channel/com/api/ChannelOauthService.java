/*
 * Declares a single bank-channel authorisation call for login; parameters arrive as a
 * String-to-Object map and the result is an untyped Object.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="channelOauth",name="授权登录",description="")
public interface ChannelOauthService {
	
	@ApiMethod(code = "cmc.channelOauth.channelOauth", name = "银行渠道授权", paramStr = "map", description = "")
	public Object channelOauth(Map<String, Object> params);
	
	
}
