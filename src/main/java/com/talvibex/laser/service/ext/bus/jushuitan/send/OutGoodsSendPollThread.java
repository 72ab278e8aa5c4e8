/*
 * Endlessly takes SendSku items from OutGoodsSendService and runs doStart on each. If doStart
 * throws, the item is logged and handed to putErrorQueue rather than dropped.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.send;

import com.talvibex.laser.service.ext.bus.jushuitan.domain.SendSku;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class OutGoodsSendPollThread extends AbstractEtcInfoThread{
	
	public OutGoodsSendPollThread(OutGoodsSendService sendService) {
		this.sendService = sendService;
	}
	
	public static final String SYS_CODE = "jushuitan.OutGoodsSendPollThread";
	private OutGoodsSendService sendService;

	public void run() {
		SendSku sendSku=null;
		while (true) {
			// Reset on each pass so a failure in takeQueue never re-queues the previous item.
			sendSku = null;
			try {
				sendSku = (SendSku) sendService.takeQueue();
		
				if (null != sendSku) {
					sendService.doStart(sendSku);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=sendSku){
					sendService.putErrorQueue(sendSku);
				}
			}
		}
	}
}
