/*
 * Endless consumer loop over the SendService queue. Each CtChannelsend taken goes to doStart, and
 * null takes are skipped. When processing throws, the item is logged and passed to putErrorQueue.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread{
	private SendService sendService;
	
	/**
	 * 模块命名
	 */
	public static final String SYS_CODE = "ct.SendPollThread";



	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}






	@Override
	public void run() {
		// Held outside the loop so the catch block can requeue the item most recently taken.
		CtChannelsend resChannelsend = null;
		while(true){
			try {
				resChannelsend = sendService.takeQueue();
				if(null!=resChannelsend){
					logger.debug(SYS_CODE+".dostart", "==============:" + resChannelsend.getChannelsendCode());
					sendService.doStart(resChannelsend);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=resChannelsend){
					logger.error(SYS_CODE, "=======rere=======:" + resChannelsend.getChannelsendCode());
					sendService.putErrorQueue(resChannelsend);
				}
			}
		}
		
	}
}
