/*
 * Runs an endless consumer for SendocService. It takes each queued DisChannelsend, passes it to
 * doStart, and on any exception puts the item in hand into the error queue before resuming.
 */
package com.talvibex.laser.service.distribution.esoc;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendocPollThread extends AbstractEtcInfoThread{

	public final static String SYS_CODE = "dis.SendPollThread";
	
	private SendocService sendService;
	
	public SendocPollThread(SendocService sendService){
		this.sendService=sendService;
	}
	
	public void run() {
		DisChannelsend disChannelsend = null;
		// 出现异常后继续消费
		while(true){
			try {
	    		// Only an exception ends this loop, and the outer loop starts it again.
	    		while(true){
	    			disChannelsend = (DisChannelsend) sendService.takeQueue();
	    			if(null != disChannelsend){
	    				logger.debug(SYS_CODE + ".dostart", "==============:"+disChannelsend.getChannelsendCode());
	    				sendService.doStart(disChannelsend);
	    			}
	    		}
	    	} catch (Exception e) {
	    		logger.error(SYS_CODE, e);
	    		// The value is null only before the first take. Otherwise the current item goes to
	    		// the error queue.
	    		if(null != disChannelsend){
	    			logger.error(SYS_CODE, "=======rere=======:"+disChannelsend.getChannelsendCode());
	    			sendService.putErrorQueue(disChannelsend);
	    		}
	    	}
		}
	}
	
}
