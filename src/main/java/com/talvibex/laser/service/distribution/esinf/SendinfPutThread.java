/*
 * Enqueues a list of channel sends, given at construction, into SendinfService once when run.
 */
package com.talvibex.laser.service.distribution.esinf;

import com.talvibex.laser.service.distribution.model.DisChannelsend;

import java.util.List;

public class SendinfPutThread extends com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread{
	/** 系统机构. */
	public static final String SYS_CODE = "dis.SendPutThread";

	private SendinfService sendService;
	
	private List<DisChannelsend> disChannelsendList;
	
	public SendinfPutThread(SendinfService sendService,List<DisChannelsend> disChannelsendListSite) {
		this.sendService=sendService;
		this.disChannelsendList=disChannelsendListSite;
	}
	public void run() {
		try {
			// Exceptions escaping off are logged and end the thread.
			off(disChannelsendList);
		}  catch (Exception e) {
			logger.error(SYS_CODE+".run.e",e);
		}
	}

	public void off(List<DisChannelsend> disChannelsendList) {
		// Null or empty lists are ignored.
		if (null == disChannelsendList||disChannelsendList.isEmpty())
			return;
		for (DisChannelsend disChannelsend : disChannelsendList) {
			// Each putQueue is wrapped separately, so a failing item is logged and the rest are
			// still enqueued.
			try {
				sendService.putQueue(disChannelsend);
			} catch (Exception e) {
				 logger.error(SYS_CODE+".off.e", e);
			}
		}
	}
}
