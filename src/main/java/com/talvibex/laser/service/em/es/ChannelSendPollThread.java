/*
 * Runs an endless consumer loop that takes EmChannelSend items from ChannelSendService and hands
 * each non-null one to doStart, which forwards it through the internal router. An exception is
 * logged, the current item goes to the service's error queue, and the loop carries on.
 */
package com.talvibex.laser.service.em.es;

import com.talvibex.laser.service.em.model.EmChannelSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 轮询渠道发送队列并处理
 * 
 */

public class ChannelSendPollThread extends AbstractEtcInfoThread {

	public static final String	SYS_CODE	= "em.ChannelSendPollThread";
	private ChannelSendService	sendService;


	public ChannelSendPollThread(ChannelSendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		EmChannelSend emChannelSend = null;
		for (;;) {
			try {
				// 从队列取出待处理对象
				emChannelSend = sendService.takeQueue();

				// A null take is skipped, and the loop polls again.
				if (null != emChannelSend) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + emChannelSend.getChannelsendCode());
					sendService.doStart(emChannelSend);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != emChannelSend) {
					// 放入错误队列
					logger.error(SYS_CODE, "=======rere=======:" + emChannelSend.getChannelsendCode());
					sendService.putErrorQueue(emChannelSend);
				}
			}
		}

	}

}
