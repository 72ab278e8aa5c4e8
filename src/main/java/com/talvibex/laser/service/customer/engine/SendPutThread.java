/*
 * Producer for SendService: run puts each CtChannelsend from the list given at construction onto
 * the service's queue for SendPollThread to handle.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "ct.SendPutThread";
	private SendService sendService;

	private List<CtChannelsend> resChannelsendList;
	
	
	public SendPutThread(SendService sendService,List<CtChannelsend> resChannelsendList) {
		this.sendService = sendService;
		this.resChannelsendList = resChannelsendList;
	}


	@Override
	public void run() {
		try {
			off(resChannelsendList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}
	
	
	public void off(List<CtChannelsend> resChannelsendList) {
		if(null==resChannelsendList||resChannelsendList.isEmpty()){
			return ;
		}
		for (CtChannelsend resChannelsend : resChannelsendList) {
			// Each put is guarded on its own, so a failing item is logged and the loop goes on to
			// the next one. The other put threads stop at the first failure.
			try {
				sendService.putQueue(resChannelsend);
			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}
		
	}
	

}
