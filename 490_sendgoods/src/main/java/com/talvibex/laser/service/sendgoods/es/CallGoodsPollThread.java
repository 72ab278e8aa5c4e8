/*
 * Runs an endless loop that takes send-goods records from CallGoodsService with takeQueue and
 * passes each non-null record to doStart. Any exception is logged, and the record in hand is
 * handed to putErrorQueue, so one failure never ends the loop.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class CallGoodsPollThread extends AbstractEtcInfoThread{

	 public static final String SYS_CODE = "sg.SendPollThread";
	 
	 private CallGoodsService callSendService;
	 
	 public CallGoodsPollThread(CallGoodsService callSendService){
		 this.callSendService = callSendService;
	 }
	 
	@Override
	public void run() {
		// Declared outside the loop so the catch block can still reach the record that failed.
		SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = null;
		while(true){
			try{
				sgSendgoodsGoodsDomain = (SgSendgoodsGoodsDomain) callSendService.takeQueue();
				if(null!=sgSendgoodsGoodsDomain){
					logger.debug(SYS_CODE+".dostart", "==============:"+sgSendgoodsGoodsDomain.getSendgoodsCode());
					callSendService.doStart(sgSendgoodsGoodsDomain);
				}
			}catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=sgSendgoodsGoodsDomain){
					logger.error(SYS_CODE, "=======rere=======:"+sgSendgoodsGoodsDomain.getSendgoodsCode());
					callSendService.putErrorQueue(sgSendgoodsGoodsDomain);
				}
			}
		}
	}

}
