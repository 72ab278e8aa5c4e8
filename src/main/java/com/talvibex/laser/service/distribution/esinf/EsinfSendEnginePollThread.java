/*
 * Consumes the EsinfSendEngineService queue in an endless loop: each item taken is passed to
 * doStart, and any exception is logged and the current item is handed to the service's error
 * queue.
 */
package com.talvibex.laser.service.distribution.esinf;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;

public class EsinfSendEnginePollThread extends com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread{
	
	/** 系统机构. */
	public static final String SYS_CODE = "EsinfSendEnginePollThread";
	
	private EsinfSendEngineService esSendEngineService;
	
	public EsinfSendEnginePollThread(EsinfSendEngineService esSendEngineService) {
		this.esSendEngineService = esSendEngineService;
	}
	
	@Override
	public void run() {
		// Declared outside the try so the catch block knows which item failed.
		DisChannelsendlist disChannelsendlist=null;
		for (;;) {
			try {
				disChannelsendlist = esSendEngineService.takeQueue();
				// A null take is skipped and the loop tries again.
				if(null!=disChannelsendlist){
					logger.debug(SYS_CODE+".dostart","=============="+":"+disChannelsendlist.getChannelsendlistCode());
					esSendEngineService.doStart(disChannelsendlist);
				}
			}catch (Exception e) {
				logger.error(SYS_CODE,e);
				if(null!=disChannelsendlist){
					logger.error(SYS_CODE,"======="+"rere"+"======="+":"+disChannelsendlist.getChannelsendlistCode());
					esSendEngineService.putErrorQueue(disChannelsendlist);
				}
				
			} 
		}
	}
	
	
}
