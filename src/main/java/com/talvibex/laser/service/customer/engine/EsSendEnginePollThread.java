/*
 * Endless consumer loop over the EsSendEngineService queue. Each CtChannelsendList taken goes to
 * doStart, and null takes are skipped. Any exception, including the one doStart throws when the
 * save reports a message, is logged and the item is passed to putErrorQueue.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread{
	private EsSendEngineService esSendEngineService;
	
	/**
	 * 模块命名
	 */
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";



	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		this.esSendEngineService = esSendEngineService;
	}






	@Override
	public void run() {
		// Kept outside the loop so the catch block can requeue the last item taken.
		CtChannelsendList resChannelsendlist = null;
		while(true){
			try {
				resChannelsendlist = esSendEngineService.takeQueue();
				if(null!=resChannelsendlist){
					logger.debug(SYS_CODE+".dostart", "==============:" + resChannelsendlist.getChannelsendlistCode());
					esSendEngineService.doStart(resChannelsendlist);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=resChannelsendlist){
					logger.error(SYS_CODE, "=======rere=======:" + resChannelsendlist.getChannelsendlistCode());
					esSendEngineService.putErrorQueue(resChannelsendlist);
				}
			}
		}
		
	}
}
