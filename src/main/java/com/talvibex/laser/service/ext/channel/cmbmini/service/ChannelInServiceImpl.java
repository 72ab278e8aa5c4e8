/*
 * Ties ChannelInBaseService to the cmbmini channel code; every other behaviour is inherited from
 * the base class.
 */
package com.talvibex.laser.service.ext.channel.cmbmini.service;

import com.talvibex.laser.service.ext.channel.cmbmini.CmbminiConstants;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;

public class ChannelInServiceImpl extends ChannelInBaseService {

	@Override
	public String getFchannelCode() {
		return CmbminiConstants.channelCode;
	}
	

}
