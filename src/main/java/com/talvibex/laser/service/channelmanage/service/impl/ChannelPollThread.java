/*
 * Loops forever, taking whole lists of CmChannelApi records from the queue of ChannelService and
 * saving each list in a single doStart call. On any exception it logs under SYS_CODE and moves the
 * taken list to the error queue, so a failed batch is handled as one unit.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelApi;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ChannelPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "cm.ChannelPollThread";
	private ChannelService channelService;

	ChannelPollThread(ChannelService channelService) {
		this.channelService = channelService;
	}

	public void run() {
		logger.info("cm.ChannelPollThread.run","start");
		List<CmChannelApi> cmChannel = null;
		while (true) {
			try {
				// 从消息队列中取得消息
				cmChannel = channelService.takeQueue();
				if (null != cmChannel) {
					channelService.doStart(cmChannel);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// 消息执行失败，放入错误队列
				if(null != cmChannel)channelService.putErrorQueue(cmChannel);
			}
		}
	}
}
