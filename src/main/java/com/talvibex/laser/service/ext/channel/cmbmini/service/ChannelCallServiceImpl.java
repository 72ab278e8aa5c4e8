/*
 * Binds the shared call-service flow to the cmbmini channel by reporting its code through
 * getFchannelCode.
 */
package com.talvibex.laser.service.ext.channel.cmbmini.service;

import com.talvibex.laser.service.ext.channel.cmbmini.CmbminiConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService{

	@Override
	protected Object retrunParam(ChannelRest channelRest,Map<String, String> payInfo) {
		// Always null: no channel-specific return value is built from the response or the pay
		// info.
		return null;
	}

	@Override
	public String getFchannelCode() {
		return CmbminiConstants.channelCode;
	}
	

}
