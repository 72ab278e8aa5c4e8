/*
 * Runs forever as a consumer: each pass takes one call record from the CallService queue and hands
 * it to doStart. If anything in the pass throws, the record is logged and pushed to that service's
 * error queue.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCall;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class CallPollThread extends AbstractEtcInfoThread{
	  public static final String SYS_CODE = "sg.SendPollThread";
	
	private CallService callService;
	
	public CallPollThread(CallService callService) {
		
		this.callService = callService;
		
	}
	
	public void run() {
	    SgSendgoodsCall sgSendgoodsCall = null;
        // There is no break or return, so the loop keeps taking records until an Error, which the
        // Exception catch below does not handle, ends the thread.
        for (;;) {
            try {
                sgSendgoodsCall= callService.takeQueue();
                // A null take is skipped without logging, and the loop takes again.
                if (null != sgSendgoodsCall) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + sgSendgoodsCall.getSendgoodsCallCode());
                    callService.doStart(sgSendgoodsCall);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != sgSendgoodsCall) {
                    logger.error(SYS_CODE, "=======rere=======:" + sgSendgoodsCall.getSendgoodsCallCode());
                    callService.putErrorQueue( sgSendgoodsCall);
                }
            } 
        }
	}

}
