/*
 * Worker loop for FchannelReparseService, whose queue items are whole lists of CmFchannelReparse
 * rows; each list taken goes to doStart in one call. An exception is logged and the whole list
 * goes to the error queue, and the loop continues without end. CmFchannelReparseServiceImpl
 * creates and registers it when it first builds the shared service.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmFchannelReparse;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class FchannelReparsePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "cm.ChannelPollThread";
	private FchannelReparseService fchannelReparseService;

	FchannelReparsePollThread(
	        FchannelReparseService channelPollThread) {
		this.fchannelReparseService = channelPollThread;
	}

    @Override
	public void run() {
		logger.info(SYS_CODE + ".run", "start");
		List<CmFchannelReparse> list = null;
		while (true) {
			try {
				list = fchannelReparseService.takeQueue();
				if (null != list) {
					fchannelReparseService.doStart(list);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != list) {
					fchannelReparseService.putErrorQueue(list);
				}
			}
		}

	}

}
