/*
 * Runs an endless consumer loop for SendService: it takes channel send records from the queue and
 * runs doStart on each non-null one.
 */
package com.talvibex.laser.service.organize.engine;

import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 渠道发送 消费端
 */

public class SendPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "org.SendPollThread";

	private SendService sendService;



	public SendPollThread(SendService sendService){
		this.sendService = sendService;
	}

	public void run() {

		OrgChannelsend resChannelsend=null;
		while(true){
			try {
				resChannelsend = sendService.takeQueue();
				if(null != resChannelsend){
					logger.debug(SYS_CODE+".dostart", "==============:" + resChannelsend.getChannelsendCode());
					sendService.doStart(resChannelsend);
				}
			} catch(Exception e) {
	            // The exception is logged, and if a record is held it goes to putErrorQueue. The
	            // loop then continues, so no Exception ends the thread.
	            logger.error(SYS_CODE, e);
	            if(null != resChannelsend) {
	            	logger.error(SYS_CODE, "=======rere=======:" + resChannelsend.getChannelsendCode());
	            	sendService.putErrorQueue(resChannelsend);
	            }
			}
		}
	}
}
