/*
 * Drains SendService's queue of InvChannelsend records in one endless loop, passing each non-null
 * record to doStart. A record whose processing throws is logged with its code and sent to
 * putErrorQueue.
 */
package com.talvibex.laser.service.invoice.engine;

import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Poll thread of the invoice-send records (InvChannelsend) queue (SendService), as the financial-voucher send threads do.
 */
public class SendPollThread  extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "inv.SendPollThread";
	
	private SendService sendService;
	
	public SendPollThread(SendService sendService){
		this.sendService = sendService;
	}
	
	@Override
	public void run() {
		// Kept outside the loop so the catch block can see the record last taken.
		InvChannelsend fvSendgoodsData = null;
		while(true){	
			try {
				// 循环取队列里的发货数据
				fvSendgoodsData = (InvChannelsend) sendService.takeQueue();
				// A null take is skipped and the loop polls again.
				if(null != fvSendgoodsData){
					logger.debug(SYS_CODE+".dostart", "==============:"+fvSendgoodsData.getChannelsendCode());
					sendService.doStart(fvSendgoodsData);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null != fvSendgoodsData){
					logger.error(SYS_CODE, "=======rere=======:"+fvSendgoodsData.getChannelsendCode());
					sendService.putErrorQueue(fvSendgoodsData);
				}
			}
		}
	}
}
