/*
 * Declares a signing contract for ChannelRlRequest: sign works on an outgoing request, and
 * verifySign checks an inbound BankRequest and returns a ChannelRest. It is registered under the
 * same service id and method codes as ChannelSignService.
 */
package com.talvibex.laser.service.ext.channel.com.secure;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

@ApiService(id = "channelSignService", name = "签名", description = "")
public interface ChannelRlSignService {

	/**
	 * 签名
	 * @param channelRequest
	 * 
	 */
	@ApiMethod(code = "cmc.channelSign.sign", name = "签名", paramStr = "channelRequest", description = "")
	void sign(ChannelRlRequest channelRequest);
	
	
	/**
	 * 验签
	 * @param bankRequest
	 * @return
	 */
	@ApiMethod(code = "cmc.channelSign.verifySign", name = "验签", paramStr = "bankRequest", description = "")
	ChannelRest verifySign(BankRequest bankRequest);
}
