/*
 * Queue-backed processor for goods records: put threads add records, poll threads take them and
 * call doStart, which hands each to SgOcContractBaseService to update the contract goods state.
 * The contract service comes in through the constructor or the setter, and the constructor also
 * sets up the worker pool.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.service.SgOcContractBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CallGoodsService extends  BaseProcessService<SgSendgoodsGoodsDomain> {
	private SgOcContractBaseService sgOcContractBaseService;
	
	
	
	public SgOcContractBaseService getSgOcContractBaseService() {
		return sgOcContractBaseService;
	}



	public void setSgOcContractBaseService(
			SgOcContractBaseService sgOcContractBaseService) {
		this.sgOcContractBaseService = sgOcContractBaseService;
	}



	public CallGoodsService(SgOcContractBaseService sgOcContractBaseService){
		this.sgOcContractBaseService=sgOcContractBaseService;
		// The arguments read as ThreadPoolExecutor settings: 30 core and 100 maximum threads, idle
		// threads kept 30 seconds, an unbounded task queue, and CallerRunsPolicy, which runs a
		// rejected task on the submitting thread.
		pollExecutor(30, 100, 30L, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>() , Executors.defaultThreadFactory(),new  ThreadPoolExecutor.CallerRunsPolicy());
    	
   }

	@Override
	protected void updateEnd() {
		
	}
	public void doStart(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
		sgOcContractBaseService.updateOcContractGoodsState(sgSendgoodsGoodsDomain);
	}
	@Override
	protected String getKey(SgSendgoodsGoodsDomain t) {
		if (null == t) {
            return "";
        }
        
        // Joins contract bill code and tenant code with a dash, e.g. C1 and T9 give C1-T9; a null
        // record gets an empty key.
        return t.getContractBillcode()+"-"+t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(SgSendgoodsGoodsDomain t) {
		return false;
	}

}
