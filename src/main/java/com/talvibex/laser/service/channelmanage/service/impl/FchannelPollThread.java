/*
 * Worker loop for FchannelService: it takes CmFchannel items from its queue and passes each to
 * doStart, forever. On an exception it logs it and puts the last taken channel on the error queue,
 * then keeps looping.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmFchannel;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class FchannelPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "cm.FchannelPollThread";
	private FchannelService fchannelService;

	FchannelPollThread(FchannelService fchannelService) {
		this.fchannelService = fchannelService;
	}

	@Override
	public void run() {
		logger.info(SYS_CODE + ".run", "start");
		CmFchannel cmFchannel = null;
		while (true) {
			try {
				cmFchannel = fchannelService.takeQueue();
				if (null != cmFchannel) {
					fchannelService.doStart(cmFchannel);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != cmFchannel) {
					fchannelService.putErrorQueue(cmFchannel);
				}
			}
		}

	}

}
