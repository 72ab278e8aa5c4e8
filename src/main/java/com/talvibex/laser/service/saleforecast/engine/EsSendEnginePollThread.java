/*
 * Runs a consumer loop for channel send details. It blocks on the service queue forever and hands
 * each item to doStart. If anything throws, it logs the error and moves the last taken item to the
 * service's error queue.
 */
package com.talvibex.laser.service.saleforecast.engine;

import com.talvibex.laser.service.saleforecast.model.StChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 发送明细接收队列线程
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread {
	/** 系统代码 **/
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	/** 发送服务 **/
	private EsSendEngineService esSendEngineService;

	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		this.esSendEngineService = esSendEngineService;
	}

	public void run() {
		StChannelsendlist resChannelsendlist = null;
		while (true) {
			try {
				// A null result is skipped, and the loop asks again.
				resChannelsendlist = (StChannelsendlist) esSendEngineService.takeQueue();
				if (null != resChannelsendlist) {
					logger.debug("EsEnginePollThread.PatmentPollThread.dostart", "==============:" + resChannelsendlist.getChannelsendlistCode());
					esSendEngineService.doStart(resChannelsendlist);
				}
			} catch (Exception e) {
				logger.error("EsEnginePollThread.PatmentPollThread", e);
				// The variable is declared outside the loop, so the item from the latest take is
				// the one that gets requeued.
				if (null != resChannelsendlist) {
					logger.error("EsEnginePollThread.PatmentPollThread", "=======rere=======:" + resChannelsendlist.getChannelsendlistCode());
					esSendEngineService.putErrorQueue(resChannelsendlist);
				}
			}
		}
	}
}
