/*
 * Queue-backed processor for SgSendgoods records: SgSendPutThread fills the queue, and
 * SgSendPollThread drains it and calls doStart, which passes each record to
 * SgOcContractBaseService.sendSgSendgoods. Apart from the record type and the contract method it
 * calls, it is set up like CallGoodsService.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.service.SgOcContractBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SgSendService extends  BaseProcessService<SgSendgoods> {
	private SgOcContractBaseService sgOcContractBaseService;
	
	
	
	public SgOcContractBaseService getSgOcContractBaseService() {
		return sgOcContractBaseService;
	}



	public void setSgOcContractBaseService(
			SgOcContractBaseService sgOcContractBaseService) {
		this.sgOcContractBaseService = sgOcContractBaseService;
	}



	public SgSendService(SgOcContractBaseService sgOcContractBaseService){
		this.sgOcContractBaseService=sgOcContractBaseService;
		// Same pool settings as CallGoodsService: 30 core and 100 maximum threads, a 30-second
		// idle time, an unbounded task queue, and CallerRunsPolicy running rejected tasks on the
		// submitting thread.
		pollExecutor(30, 100, 30L, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>() , Executors.defaultThreadFactory(),new  ThreadPoolExecutor.CallerRunsPolicy());
   }

	@Override
	protected void updateEnd() {
		
	}
	public void doStart(SgSendgoods sgSendgoods) {
		sgOcContractBaseService.sendSgSendgoods(sgSendgoods);
	}
	@Override
	protected String getKey(SgSendgoods t) {
		if (null == t) {
            return "";
        }
        
        // The key is the bill code, a dash, then the tenant code, e.g. C1 and T9 give C1-T9; a
        // null record gets an empty key.
        return t.getContractBillcode()+"-"+t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(SgSendgoods t) {
		return false;
	}

}
