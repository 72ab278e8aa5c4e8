/*
 * Producer for channel sends: run puts every ActChannelsend from the list given at construction
 * onto SendService's queue, for SendPollThread to take.
 */
package com.talvibex.laser.service.activiti.engine;

import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 渠道发送 提供端
 */

public class SendPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "org.SendPutThread";

	private SendService sendService;

	private List<ActChannelsend> resChannelsendList;


	public SendPutThread(SendService sendService, List<ActChannelsend> resChannelsendList){
		this.sendService = sendService;
		this.resChannelsendList = resChannelsendList;
	}
 
	public void run() {
		try {
			off(resChannelsendList);
		}catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	public void off(List<ActChannelsend> resChannelsendList){
		if(null != resChannelsendList && !resChannelsendList.isEmpty()){
			for(ActChannelsend resChannelsend : resChannelsendList){
				// Each put has its own catch, so one failing item is logged and the rest of the
				// list is still queued.
				try {
					sendService.putQueue(resChannelsend);
				}catch (Exception ee){
					logger.error(SYS_CODE+".off.e", ee);
				}
			}
		}
	}

}
