/*
 * Declares the inbound payment operations: single payment, batch payment and pre-order. Unlike the
 * map-based services, each method takes a CmChannelClear bean, declared through paramStr
 * cmChannelClear, and returns a ChannelRest carrying the channel outcome.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

/**
 * The service id is channelInService, while the method codes use the shorter prefix
 * cmc.channelIn., so the two strings are not interchangeable.
 */
@ApiService(id="channelInService",name="入金 支付",description="")
public interface ChannelInService {

	/**
	 * 单条记录支付
	 * @param bean
	 * @return
	 */
	@ApiMethod(code = "cmc.channelIn.channelSPay", name = "单条支付", paramStr = "cmChannelClear", description = "")
	public ChannelRest channelSPay(CmChannelClear bean);	
	
	/**
	 * 批量记录支付
	 * @param bean
	 * @return
	 */
	@ApiMethod(code = "cmc.channelIn.channelBPay", name = "批量支付", paramStr = "cmChannelClear", description = "")
	public ChannelRest channelBPay(CmChannelClear bean);
	
	/**
	 * 预下单
	 * @param bean
	 * @return
	 */
	@ApiMethod(code = "cmc.channelIn.preOrder", name = "预下单", paramStr = "cmChannelClear", description = "")
	public ChannelRest preOrder(CmChannelClear bean);	
	
}
