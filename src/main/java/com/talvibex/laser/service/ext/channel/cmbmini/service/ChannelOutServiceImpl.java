/*
 * Ties ChannelBaseOutService to the cmbmini channel code; every other behaviour is inherited from
 * the base class.
 */
package com.talvibex.laser.service.ext.channel.cmbmini.service;

import com.talvibex.laser.service.ext.channel.cmbmini.CmbminiConstants;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;

public class ChannelOutServiceImpl extends ChannelBaseOutService {

	@Override
	public String getFchannelCode() {
		return CmbminiConstants.channelCode;
	}

	
}
