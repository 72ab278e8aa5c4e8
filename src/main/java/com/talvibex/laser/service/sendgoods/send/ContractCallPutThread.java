/*
 * One-shot producer that feeds a given list of send-goods records into the ContractCallService
 * queue for ContractCallPollThread to consume.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ContractCallPutThread extends AbstractEtcInfoThread{
	  
	 public static final String SYS_CODE = "sg.SendPutThread";
	   private ContractCallService contractCallService;
	   private List <SgSendgoods> sgSendgoodsList;
		
		public ContractCallPutThread(ContractCallService contractCallService,List <SgSendgoods> sgSendgoodsList) {
			
			this.contractCallService = contractCallService;
			this.sgSendgoodsList=sgSendgoodsList;
		}
	@Override
	public void run() {
		try {
				off(sgSendgoodsList);
			} catch (Exception e) {
				 logger.error(SYS_CODE + ".run.e", e);
			}finally{
				
			}
		
	}
	public void off(List <SgSendgoods> sgSendgoodsList){
		// A null or empty list queues nothing, and the thread finishes at once.
		if(null == sgSendgoodsList  || sgSendgoodsList.isEmpty()){
			return;
		}
		for (SgSendgoods sgSendgoods : sgSendgoodsList) {
			// The try is per record, so a failing putQueue is logged and the loop moves on to the
			// next record.
			try {
				contractCallService.putQueue(sgSendgoods);
			} catch (Exception e) {
			  logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
