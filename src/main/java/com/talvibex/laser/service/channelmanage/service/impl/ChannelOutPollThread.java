/*
 * Runs an endless consumer loop that takes CmChannelOut records from the queue of
 * ChannelOutService and processes each one through doStart. Any exception is logged under
 * SYS_CODE, and a record that was taken goes to the error queue, so the loop keeps running.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelOut;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ChannelOutPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "cm.ClearPollThread";
	private ChannelOutService channelOutService;

	ChannelOutPollThread(ChannelOutService channelOutService) {
		this.channelOutService = channelOutService;
	}

	public void run() {
		logger.info("cm.ClearPollThread.run","start");
		CmChannelOut cmChannelOut = null;
		while (true) {
			try {
				// 从消息队列中取得消息
				cmChannelOut = channelOutService.takeQueue();
				if (null != cmChannelOut) {
					channelOutService.doStart(cmChannelOut);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// 消息执行失败，放入错误队列
				if(null != cmChannelOut)channelOutService.putErrorQueue(cmChannelOut);
			}
		}
	}
}
