/*
 * Runs an endless loop that takes FvSendgoodsData items from SendService's queue and passes each
 * to doStart; an item whose handling throws is logged and then put on SendService's error queue.
 */
package com.talvibex.laser.service.financialvoucher.send;

import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/** 
 * 描述: 发货数据队列抽取线程
 */
public class SendPollThread  extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "fv.SendPollThread";
	
	private SendService sendService;
	
	public SendPollThread(SendService sendService){
		this.sendService = sendService;
	}
	
	@Override
	public void run() {
		FvSendgoodsData fvSendgoodsData = null;
		while(true){	
			try {
				// Reset on each pass so that, if takeQueue throws or returns a non-FvSendgoodsData
				// object (the cast throws and the assignment is skipped), the catch does not
				// re-queue the item from the previous pass.
				fvSendgoodsData = null;
				// 循环取队列里的发货数据
				fvSendgoodsData = (FvSendgoodsData) sendService.takeQueue();
				if(null != fvSendgoodsData){
					logger.debug(SYS_CODE+".dostart", "==============:"+fvSendgoodsData.getSendgoodsDataCode());
					sendService.doStart(fvSendgoodsData);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// Only the item taken in this pass is put on the error queue.
				if(null != fvSendgoodsData){
					logger.error(SYS_CODE, "=======rere=======:"+fvSendgoodsData.getSendgoodsDataCode());
					sendService.putErrorQueue(fvSendgoodsData);
				}
			}
		}
	}
}
