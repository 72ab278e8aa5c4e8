/*
 * Endless consumer loop that takes send-goods detail records from the shared EsSendEngineService
 * and passes each to its doStart. If logging or doStart throws for a taken record, the error is
 * logged and that record goes to putErrorQueue. The loop has no exit path.
 */
package com.talvibex.laser.service.financialvoucher.send;

import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/** 
 * 描述: 发货数据明细队列抽取线程
 */
public class EsSendEnginePollThread  extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsSendEngineService esSendEngineService;
	
	public EsSendEnginePollThread(EsSendEngineService esSendEngineService){
		this.esSendEngineService = esSendEngineService;
	}
	
	@Override
	public void run() {
		FvSendgoodsDatalist fvSendgoodsDataList = null;
		while(true){	
			try {
				// Reset before each take so that an exception from takeQueue itself does not send
				// the previous iteration's record to the error queue a second time.
				fvSendgoodsDataList = null;
				// 循环取队列里的发货数据明细
				fvSendgoodsDataList = (FvSendgoodsDatalist) esSendEngineService.takeQueue();
				// A null result from takeQueue is skipped and the loop polls again.
				if(null != fvSendgoodsDataList){
					logger.debug(SYS_CODE+".dostart", "==============:"+fvSendgoodsDataList.getSendgoodsDatalistCode());
					esSendEngineService.doStart(fvSendgoodsDataList);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null != fvSendgoodsDataList){
					logger.error(SYS_CODE, "=======rere=======:"+fvSendgoodsDataList.getSendgoodsDatalistCode());
					esSendEngineService.putErrorQueue(fvSendgoodsDataList);
				}
			}
		}
	}
}
