/*
 * Feeds a fixed list of channel send items into a SendrsService: run passes the constructor's list
 * to off, which calls putQueue for each item in list order.
 */
package com.talvibex.laser.service.distribution.esrs;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendrsPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "dis.SendPutThread";
	private SendrsService sendService;
	
	private List<DisChannelsend> disChannelsendList;

	public SendrsPutThread(SendrsService sendService,List<DisChannelsend> disChannelsendList){
		this.sendService = sendService;
		this.disChannelsendList=disChannelsendList;
	}
	public void run() {
		try {
			off(disChannelsendList);
		} catch (Exception e) {
			logger.error(SYS_CODE	+ ".run.e", e);
		} finally {
			
		}
	}

	public void off(List<DisChannelsend> disChannelsends){
		// A null or empty list queues nothing.
		if(null == disChannelsends || disChannelsends.isEmpty()){
			return;
		}
		for(DisChannelsend disChannelsendn : disChannelsends){
			// Each putQueue call has its own catch, so one failing item is logged and the rest of
			// the list is still queued.
			try {
				sendService.putQueue(disChannelsendn);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
