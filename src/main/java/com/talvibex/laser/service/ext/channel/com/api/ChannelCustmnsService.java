/*
 * Declares one call that receives a customer message as a String-to-Object map and returns an
 * untyped Object result.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="channelCustmnsService",name="客户消息",description="")
public interface ChannelCustmnsService {
	@ApiMethod(code="cmc.channelCustmns.reEventMns", name="接受消息", paramStr="map",description="")
	Object reEventMns(Map<String, Object> map);
	
}
