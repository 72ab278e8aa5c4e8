/*
 * One-shot producer that loads a given list of send-goods records into the ContractSignService
 * queue for ContractSignPollThread to take.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ContractSignPutThread extends AbstractEtcInfoThread{
    public static final String SYS_CODE = "sg.SendPutThread";
	   private ContractSignService contractSignService;
	   private List <SgSendgoods> sgSendgoodsList;
		
		public ContractSignPutThread(ContractSignService contractSignService,List <SgSendgoods> sgSendgoodsList) {
			
			this.contractSignService = contractSignService;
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
		// A null or empty list ends the thread without queueing anything.
		if(null == sgSendgoodsList  || sgSendgoodsList.isEmpty()){
			return;
		}
		for (SgSendgoods sgSendgoods : sgSendgoodsList) {
			// The try is per record, so a failing putQueue is logged and the loop goes on.
			try {
				contractSignService.putQueue(sgSendgoods);
			} catch (Exception e) {
			  logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
