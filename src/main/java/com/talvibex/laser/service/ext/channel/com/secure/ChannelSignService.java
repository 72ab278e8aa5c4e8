/*
 * Declares the signing contract that ChannelBaseService relies on: sign is applied to an assembled
 * ChannelRequest whose API is marked for signing. verifySign turns a received BankRequest into a
 * ChannelRest. Both are exposed as API methods under the channelSignService id.
 */
package com.talvibex.laser.service.ext.channel.com.secure;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;

@ApiService(id = "channelSignService", name = "签名", description = "")
public interface ChannelSignService {

	/**
	 * 签名
	 * @param channelRequest
	 * 
	 */
	@ApiMethod(code = "cmc.channelSign.sign", name = "签名", paramStr = "channelRequest", description = "")
	void sign(ChannelRequest channelRequest);
	
	
	/**
	 * 验签
	 * @param bankRequest
	 * @return
	 */
	@ApiMethod(code = "cmc.channelSign.verifySign", name = "验签", paramStr = "bankRequest", description = "")
	ChannelRest verifySign(BankRequest bankRequest);
}
