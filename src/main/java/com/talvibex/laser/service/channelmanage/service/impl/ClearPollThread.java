/*
 * Consumer loop for ClearService that takes CmChannelClear records forever and runs each one
 * through doStart. When anything throws, it logs under SYS_CODE and puts the taken record on the
 * error queue of ClearService.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ClearPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "cm.ClearPollThread";
	private ClearService clearService;

	ClearPollThread(ClearService clearService) {
		this.clearService = clearService;
	}

	public void run() {
		logger.info("cm.ClearPollThread.run","start");
		CmChannelClear cmClearCall = null;
		while (true) {
			try {
				// 从消息队列中取得消息
				cmClearCall = clearService.takeQueue();
				if (null != cmClearCall) {
					clearService.doStart(cmClearCall);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// 消息执行失败，放入错误队列
				if(null != cmClearCall)clearService.putErrorQueue(cmClearCall);
			}
		}
	}
}
