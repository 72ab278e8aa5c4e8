/*
 * Producer for SendService: enqueues each SubChannelsend from the list it was built with, in list
 * order, and then ends.
 */
package com.talvibex.laser.service.sub.ches;

import com.talvibex.laser.service.sub.model.SubChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "sub.SendPutThread";

	private SendService sendService;
	
	private List<SubChannelsend> subChannelsendList;

	
	public SendPutThread(SendService sendService,List<SubChannelsend> subChannelsendList) {
		this.sendService = sendService;
		this.subChannelsendList=subChannelsendList;
	}

	@Override
	public void run() {
		try {
			off(subChannelsendList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		} finally {
			
		}
	}

	public void off(List<SubChannelsend> subChannelsendList) {
		// A null or empty list enqueues nothing.
		if (null == subChannelsendList || subChannelsendList.isEmpty()) {
			return;
		}
		for (SubChannelsend sub : subChannelsendList) {
			// Each put has its own catch, so a failing item is logged and the remaining items are
			// still enqueued, unlike EsSendEnginePutThread, where one failure stops the rest of
			// the list.
			try {
				sendService.putQueue(sub);
			}catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}

	}

}
