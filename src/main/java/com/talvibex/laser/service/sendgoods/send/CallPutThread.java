/*
 * One-shot producer that pushes a fixed list of call records into a CallService queue, where a
 * CallPollThread built on the same service takes them.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCall;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class CallPutThread extends AbstractEtcInfoThread{
	  
	   public static final String SYS_CODE = "sg.SendPutThread";
	   private CallService callService;
	   private List <SgSendgoodsCall> sgSendgoodsCallList;
		
		public CallPutThread(CallService callService,List <SgSendgoodsCall> sgSendgoodsCallList) {
			
			this.callService = callService;
			this.sgSendgoodsCallList=sgSendgoodsCallList;
		}
	@Override
	public void run() {
		try {
				off(sgSendgoodsCallList);
			} catch (Exception e) {
				 logger.error(SYS_CODE + ".run.e", e);
			}finally{
				
			}
		
	}
	public void off(List <SgSendgoodsCall> sgSendgoodsCallList){
		// A null or empty list ends the thread with nothing queued.
		if(null == sgSendgoodsCallList  || sgSendgoodsCallList.isEmpty()){
			return;
		}
		for (SgSendgoodsCall sgSendgoodsCall : sgSendgoodsCallList) {
			// Each record is queued in its own try, so a failing putQueue is logged and the
			// remaining records are still queued.
			try {
				callService.putQueue(sgSendgoodsCall);
			} catch (Exception e) {
			  logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
