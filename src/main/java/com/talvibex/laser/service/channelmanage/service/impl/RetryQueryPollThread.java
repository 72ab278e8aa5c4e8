package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class RetryQueryPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "cm.ClearPollThread";
	
	private RetryQueryService retryQueryService;

	RetryQueryPollThread(RetryQueryService retryQueryService) {
		this.retryQueryService=retryQueryService;
    }
    
	
	public  void run() {
		this.logger.info(SYS_CODE + ".run", "start");
		CmChannelClear cmChannelClear = null;
		// This loop never ends. A null from takeQueue is skipped, and any exception from taking or
		// processing is logged so polling continues; the next retryQuery queues the record again.
		while (true) {
			try {
				cmChannelClear = (CmChannelClear) retryQueryService.takeQueue();
				if (null != cmChannelClear) {
					this.retryQueryService.doStart(cmChannelClear);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".run.e", String.valueOf(cmChannelClear), e);
			}
		}

	}


}
