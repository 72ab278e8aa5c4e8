/*
 * Drains EsEngineService's queue of InvInvsend push records in one endless loop. doStart passes
 * each record to InvInvsendService.sendApiUsersend. A record whose sending throws is logged by its
 * invsend code and given to putErrorQueue.
 */
package com.talvibex.laser.service.invoice.es;

import com.talvibex.laser.service.invoice.model.InvInvsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Poll thread of the invoice push records (InvInvsend) queue (EsEngineService), as the financial-voucher send threads do.
 */
public class EsEnginePollThread  extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "inv.EsEnginePollThread";
	private EsEngineService esEngineService;
	
	public EsEnginePollThread(EsEngineService esEngineService){
		this.esEngineService = esEngineService;
	}
	
	@Override
	public void run() {
		// Held across iterations so the catch block can reach the record last taken.
		InvInvsend fvSendgoodsDataList = null;
		while(true){	
			try {
				// 循环取队列里的发货数据明细
				fvSendgoodsDataList = (InvInvsend) esEngineService.takeQueue();
				// Null takes are skipped.
				if(null != fvSendgoodsDataList){
					logger.debug(SYS_CODE+".dostart", "==============:"+fvSendgoodsDataList.getInvsendCode());
					esEngineService.doStart(fvSendgoodsDataList);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null != fvSendgoodsDataList){
					logger.error(SYS_CODE, "=======rere=======:"+fvSendgoodsDataList.getInvsendCode());
					esEngineService.putErrorQueue(fvSendgoodsDataList);
				}
			}
		}
	}
}
