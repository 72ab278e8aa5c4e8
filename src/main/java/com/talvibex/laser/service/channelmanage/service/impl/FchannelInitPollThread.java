/*
 * Worker loop for FchannelInitService: it repeatedly takes a CmFchannel from the queue and passes
 * it to doStart. Any exception is logged, the last taken channel is put on the error queue, and
 * the loop continues.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmFchannel;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class FchannelInitPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "cm.FchannelInitPollThread";
	private FchannelInitService fchannelInitService;

	FchannelInitPollThread(FchannelInitService fchannelInitService) {
		this.fchannelInitService = fchannelInitService;
	}

	@Override
	public void run() {
		logger.info(SYS_CODE + ".run", "start");
		CmFchannel fchannel = null;
		while (true) {
			try {
			    fchannel = fchannelInitService.takeQueue();
			    if (null != fchannel) {
				fchannelInitService.doStart(fchannel);
			    }
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != fchannel) {
				    fchannelInitService.putErrorQueue(fchannel);
				}
			}
		}

	}

}
