/*
 * Consumer loop for ClearCallService that takes CmChannelReorder records forever and sends each
 * one through doStart. On failure it logs under SYS_CODE and puts the taken record on the error
 * queue; unlike the sibling poll threads, it logs nothing at start.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelReorder;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ClearCallPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "cm.ClearPollThread";
	private ClearCallService clearCallService;

	ClearCallPollThread(ClearCallService clearCallService) {
		this.clearCallService = clearCallService;
	}

	public void run() {
		CmChannelReorder cmClearCall = null;
		while (true) {
			try {
				// 从消息队列中取得消息
				cmClearCall = clearCallService.takeQueue();
				if (null != cmClearCall) {
					clearCallService.doStart(cmClearCall);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// 消息执行失败，放入错误队列
				if(null != cmClearCall)clearCallService.putErrorQueue(cmClearCall);
			}
		}
	}
}
