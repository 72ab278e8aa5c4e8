/*
 * Producer thread that pushes a list of goods records, fixed at construction, into
 * CallGoodsService's queue, where CallGoodsPollThread picks them up; it runs through the list once
 * and ends.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class CallGoodsPutThread extends AbstractEtcInfoThread{
	
	public static final String SYS_CODE = "sg.SendPutThread";
	
	private CallGoodsService callGoodsService;
	private List<SgSendgoodsGoodsDomain> sgSendgoodsList;
	
	public CallGoodsPutThread(CallGoodsService callGoodsService, List<SgSendgoodsGoodsDomain> sgSendgoodsList) {
		this.callGoodsService=callGoodsService;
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
	public void off(List<SgSendgoodsGoodsDomain> sgSendgoodsList) {
		// A null or empty list ends the run at once with nothing queued.
		if(null==sgSendgoodsList||sgSendgoodsList.isEmpty())return ;
		for(SgSendgoodsGoodsDomain sgSendgoods:sgSendgoodsList){
			// Each record is queued under its own try, so one failed put is logged and the rest of
			// the list is still queued.
			try {
				callGoodsService.putQueue(sgSendgoods);
			}catch (Exception e) {
				logger.error(SYS_CODE+".off.e",e);
			}
		}
	}

}
