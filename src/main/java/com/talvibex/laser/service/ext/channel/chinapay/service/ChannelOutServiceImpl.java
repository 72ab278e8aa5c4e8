/*
 * Registers the refund service under the ChinaPay channel code; everything else about refunds is
 * inherited from ChannelBaseOutService.
 */
package com.talvibex.laser.service.ext.channel.chinapay.service;

import com.talvibex.laser.service.ext.channel.chinapay.ChinaPayConstants;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;

/**
 * 退款服务
 * 
 */
public class ChannelOutServiceImpl extends ChannelBaseOutService {

	@Override
	public String getFchannelCode() {
		return ChinaPayConstants.CHANNEL_CODE;
	}

}
