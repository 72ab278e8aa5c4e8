/*
 * Pushes a fixed batch of channel send records into a SendService queue from its own thread, for
 * SendPollThread to consume; run calls off with the list given to the constructor.
 */
package com.talvibex.laser.service.organize.engine;

import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 渠道发送 提供端
 */

public class SendPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "org.SendPutThread";

	private SendService sendService;

	private List<OrgChannelsend> resChannelsendList;


	public SendPutThread(SendService sendService, List<OrgChannelsend> resChannelsendList){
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

	public void off(List<OrgChannelsend> resChannelsendList){
		if(null != resChannelsendList && !resChannelsendList.isEmpty()){
			for(OrgChannelsend resChannelsend : resChannelsendList){
				// Each put has its own catch, so a failing record is logged and the rest of the
				// batch is still queued.
				try {
					sendService.putQueue(resChannelsend);
				}catch (Exception ee){
					logger.error(SYS_CODE+".off.e", ee);
				}
			}
		}
	}

}
