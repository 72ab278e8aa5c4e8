/*
 * Loads the channel job's start-up data in two steps: the MQ service first rebuilds its cached
 * broker settings, then the channel service loads the channels. Both services are injected through
 * setters and must be set before queryChannelJobLoad is called.
 */
package com.talvibex.laser.service.esb.channel.service.impl;

import com.talvibex.laser.service.esb.channel.service.ChannelJobService;
import com.talvibex.laser.service.esb.channel.service.ChannelService;
import com.talvibex.laser.service.esb.channel.service.MqService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

public class ChannelJobServiceImpl extends BaseServiceImpl implements ChannelJobService {
	ChannelService channelService;
	public ChannelService getChannelService() {
		return channelService;
	}

	

	public void setChannelService(ChannelService channelService) {
		this.channelService = channelService;
	}



	MqService mqService;



	public MqService getMqService() {
		return mqService;
	}



	public void setMqService(MqService mqService) {
		this.mqService = mqService;
	}



	@Override
	public void queryChannelJobLoad() {
		mqService.queryLoadMqToInit();
		channelService.queryLoadChannelInit();
		
	}

}
