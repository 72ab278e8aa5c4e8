/*
 * Runs a consumer loop for channel send records, in the same way as the detail poll thread. It
 * takes items from SendService forever and runs doStart on each. On any exception it logs the
 * error and puts the item on the error queue.
 */
package com.talvibex.laser.service.saleforecast.engine;

import com.talvibex.laser.service.saleforecast.model.StChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 发送接收队列线程
 */
public class SendPollThread extends AbstractEtcInfoThread {
	/** 系统代码 **/
	public static final String SYS_CODE = "st.SendPollThread";
	/** 发送服务 **/
	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		StChannelsend resChannelsend = null;
		while (true) {
			try {
				resChannelsend = (StChannelsend) sendService.takeQueue();
				if (null != resChannelsend) {
					logger.debug("st.SendPollThread.dostart", "==============:" + resChannelsend.getChannelsendCode());
					// doStart declares no checked exception, so only runtime failures from the
					// router call reach the catch.
					sendService.doStart(resChannelsend);
				}
			} catch (Exception e) {
				logger.error("st.SendPollThread", e);
				if (null != resChannelsend) {
					logger.error("st.SendPollThread", "=======rere=======:" + resChannelsend.getChannelsendCode());
					sendService.putErrorQueue(resChannelsend);
				}
			}
		}
	}
}
