/*
 * Drains EsSendEngineService's queue of invoice-send list entries in one endless loop. Each taken
 * entry is cast to InvChannelsendlist and handed to doStart. An entry whose processing throws is
 * logged with its code and passed to putErrorQueue.
 */
package com.talvibex.laser.service.invoice.engine;

import com.talvibex.laser.service.invoice.model.InvChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Poll thread of the invoice-send list entries (InvChannelsendlist) queue (EsSendEngineService), as the financial-voucher send threads do.
 */
public class EsSendEnginePollThread  extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "inv.EsSendEnginePollThread";
	private EsSendEngineService esSendEngineService;
	
	public EsSendEnginePollThread(EsSendEngineService esSendEngineService){
		this.esSendEngineService = esSendEngineService;
	}
	
	@Override
	public void run() {
		// Declared outside the loop so it holds the last entry taken; the catch block reads it to
		// decide what goes to putErrorQueue.
		InvChannelsendlist fvSendgoodsDataList = null;
		while(true){	
			try {
				// 循环取队列里的发货数据明细
				fvSendgoodsDataList = (InvChannelsendlist) esSendEngineService.takeQueue();
				if(null != fvSendgoodsDataList){
					logger.debug(SYS_CODE+".dostart", "==============:"+fvSendgoodsDataList.getChannelsendlistCode());
					esSendEngineService.doStart(fvSendgoodsDataList);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null != fvSendgoodsDataList){
					logger.error(SYS_CODE, "=======rere=======:"+fvSendgoodsDataList.getChannelsendlistCode());
					esSendEngineService.putErrorQueue(fvSendgoodsDataList);
				}
			}
		}
	}
}
