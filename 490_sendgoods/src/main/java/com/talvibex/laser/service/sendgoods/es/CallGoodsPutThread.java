/*
 * Queues a given list of send-goods records into CallGoodsService through putQueue, one record at
 * a time, as a one-shot task. Failures are logged and never rethrown.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class CallGoodsPutThread extends AbstractEtcInfoThread{

	 public static final String SYS_CODE = "sg.SendPutThread";
	 
	 private CallGoodsService callGoodsService;
	 
	 private List<SgSendgoodsGoodsDomain> sgSendgoodsList;
	 
	 public CallGoodsPutThread(CallGoodsService callGoodsService,List<SgSendgoodsGoodsDomain> sgSendgoodsList){
		 this.callGoodsService = callGoodsService;
		 
		 this.sgSendgoodsList = sgSendgoodsList;
	 }
	 
	@Override
	public void run() {
		try{
			off(sgSendgoodsList);
		}catch(Exception e){
			logger.error(SYS_CODE+".run.e", e);;
		}
	}


	public void off(List<SgSendgoodsGoodsDomain> sgSendgoodsList){
		// A null or empty list ends the task without calling the service.
		if(null == sgSendgoodsList || sgSendgoodsList.isEmpty()){
			return;
		}
		for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:sgSendgoodsList){
			// Each put has its own try, so a failing record is logged and skipped while the rest
			// are still queued.
			try{
				callGoodsService.putQueue(sgSendgoodsGoodsDomain);
			}catch(Exception e){
				logger.error(SYS_CODE+".off.e", e);
			}
		}
		
	}
	
}
