/*
 * Ties ChannelReBaseService to the cmbmini channel code; every other behaviour is inherited from
 * the base class.
 */
package com.talvibex.laser.service.ext.channel.cmbmini.service;

import com.talvibex.laser.service.ext.channel.cmbmini.CmbminiConstants;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;

public class ChannelReServiceImpl extends ChannelReBaseService {

	@Override
	public String getFchannelCode() {
		return CmbminiConstants.channelCode;
	}

}
