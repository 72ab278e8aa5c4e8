/*
 * Declares a token fetch. The Java method is named channelToken, but its registered code ends in
 * getToken, so callers that go through the code use that name.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="channelTokenService",name="获取token",description="")
public interface ChannelTokenService {
	
	@ApiMethod(code = "cmc.channelToken.getToken", name = "获取token", paramStr = "map", description = "")
	public Object channelToken(Map<String, Object> params);

}
