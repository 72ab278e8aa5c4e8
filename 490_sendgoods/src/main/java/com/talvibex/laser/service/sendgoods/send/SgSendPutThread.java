/*
 * One-shot producer that pushes a list of SgSendgoods, fixed at construction, into SgSendService's
 * queue for SgSendPollThread to take.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SgSendPutThread extends AbstractEtcInfoThread{
	
	public static final String SYS_CODE = "sg.SendPutThread";
	
	private SgSendService sendService;
	private List<SgSendgoods> sgSendgoodsList;
	
	public SgSendPutThread(SgSendService sendService, List<SgSendgoods> sgSendgoodsList) {
		this.sendService=sendService;
		this.sgSendgoodsList=sgSendgoodsList;
	}

	@Override
    public void run() {
        try{
        	off(sgSendgoodsList);
        } catch (Exception e) {
            logger.error(SYS_CODE+".run.e", e);
            
        }
        
    }
	public void off(List<SgSendgoods> sgSendgoodsList) {
		// A null or empty list means nothing is queued.
		if(null==sgSendgoodsList||sgSendgoodsList.isEmpty())return ;
		for(SgSendgoods sgSendgoods:sgSendgoodsList){
			// A failed put is logged for that record alone and the loop moves on to the next one.
			try {
				sendService.putQueue(sgSendgoods);
			}catch (Exception e) {
				logger.error(SYS_CODE+".off.e",e);
			}
		}
	}

}
