/*
 * Consumes the SendinfService queue in an endless loop, calling doStart on each item taken and,
 * when that fails, logging the error and moving the item to the service's error queue.
 */
package com.talvibex.laser.service.distribution.esinf;

import com.talvibex.laser.service.distribution.model.DisChannelsend;

public class SendinfPollThread extends com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread{
	
	/** 系统机构. */
	public static final String SYS_CODE = "dis.SendPollThread";
	
	private SendinfService sendService;
	
	public SendinfPollThread(SendinfService sendService) {
		this.sendService = sendService;
	}
	
	@Override
	public void run() {
		// Kept outside the try so the catch block can put the failed item on the error queue.
		DisChannelsend disChannelsend=null;
		for (;;) {
			try {
				disChannelsend = sendService.takeQueue();
				if(null!=disChannelsend){
					logger.debug(SYS_CODE+".dostart", "=============="+":"+disChannelsend.getChannelsendCode());
					sendService.doStart(disChannelsend);
				}
			}catch (Exception e) {
				logger.error(SYS_CODE,e);
				if(null!=disChannelsend){
					logger.error(SYS_CODE, "======="+"rere"+"======="+":"+disChannelsend.getChannelsendCode());
					sendService.putErrorQueue(disChannelsend);
				}
				
			} 
		}
	}
	
	
}
