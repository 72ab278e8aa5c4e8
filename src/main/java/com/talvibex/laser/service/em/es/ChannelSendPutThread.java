/*
 * Pushes a fixed list of EmChannelSend items into the queue of ChannelSendService once, when the
 * thread runs. The off method puts each item separately and logs any put that fails, so one bad
 * item does not stop the rest. A null or empty list does nothing.
 */
package com.talvibex.laser.service.em.es;

import com.talvibex.laser.service.em.model.EmChannelSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 渠道发送对象入队
 * 
 * */
public class ChannelSendPutThread extends AbstractEtcInfoThread {

	public static final String			SYS_CODE	= "em.SendPutThread";
	private ChannelSendService		sendService;
	private List<EmChannelSend>	resChannelsendList;

	public ChannelSendPutThread(ChannelSendService sendService, List<EmChannelSend> resChannelsendList) {
		this.sendService = sendService;
		this.resChannelsendList = resChannelsendList;
	}

	@Override
	public void run() {
		// Catches anything that gets past off, so the thread ends with a log entry instead of an
		// uncaught exception.
		try {
			off(resChannelsendList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/* 通知队列 */
	public void off(List<EmChannelSend> resChannelsendList) {
		if (null == resChannelsendList || resChannelsendList.isEmpty())
			return;
		for (EmChannelSend resChannelsend : resChannelsendList) {
			try {
				sendService.putQueue(resChannelsend);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
