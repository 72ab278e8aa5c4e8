package com.talvibex.laser.service.oauthserver.service.impl;

import com.talvibex.laser.service.oauthserver.model.OsOAuthConfig;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class OAuthConfigPollThread extends AbstractEtcInfoThread {
	
	private OAuthConfigService oAuthConfigService;

	OAuthConfigPollThread(OAuthConfigService oAuthConfigService) {
		super();
		this.oAuthConfigService = oAuthConfigService;
	}	

	public void run(){
		logger.info("AbstractEtcInfoThread.run","start");
		OsOAuthConfig doBase = null;
		// Loops forever by design; an exception is logged and the item re-queued so one bad config
		// never stops the thread.
		for(;;){
			
			try{
				doBase = null;
				doBase = (OsOAuthConfig) oAuthConfigService.takeQueue();
				if(null!=doBase){
					oAuthConfigService.doStart(doBase);
				}
			}catch(Exception e){
				logger.error("AbstractEtcInfoThread", e);
				// doBase is cleared before each take, so an item is only re-queued if the failure
				// came after a take returned it.
				if(null!=doBase){
					oAuthConfigService.putErrorQueue(doBase);	
				}
			}
		}
	}
	
}
