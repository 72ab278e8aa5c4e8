/*
 * Worker loop for FchannelApiInitService: it takes tenant code strings from the service queue and
 * runs doStart on each, without end. An exception is logged, the last taken string goes to the
 * service's error queue, and the loop carries on.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class FchannelApiInitPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "cm.FchannelApiInitPollThread";
	private FchannelApiInitService fchannelApiInitService;
	
	FchannelApiInitPollThread(FchannelApiInitService fchannelApiInitService){
		this.fchannelApiInitService = fchannelApiInitService;
	}
	
	@Override
	public void run() {
	    logger.info(SYS_CODE + ".run", "start");
	    String fchannelClearBusi = "";
		while(true){
			try {
				fchannelClearBusi = fchannelApiInitService.takeQueue();
				if(null!=fchannelClearBusi){
				    fchannelApiInitService.doStart(fchannelClearBusi);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=fchannelClearBusi){
				    fchannelApiInitService.putErrorQueue(fchannelClearBusi);
				}
			}
		}
		
	}

}
