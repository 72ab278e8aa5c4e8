/*
 * Fits the generic process service to send-goods records. The constructor sets up the worker pool,
 * doStart passes one record to sendgoodsgoosDataState, and getKey builds each record's key.
 * checkErrorEx always returns false and updateEnd does nothing.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.service.SgOcContractBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CallGoodsService extends BaseProcessService<SgSendgoodsGoodsDomain>{
	
	private SgOcContractBaseService sgOcContractBaseService;

	public void setSgOcContractBaseService(
			SgOcContractBaseService sgOcContractBaseService) {
		this.sgOcContractBaseService = sgOcContractBaseService;
	}

	public CallGoodsService(SgOcContractBaseService sgOcContractBaseService){
		this.sgOcContractBaseService=sgOcContractBaseService;
		// The arguments follow ThreadPoolExecutor's constructor order: 30 and 100 threads, a
		// 30-second keep-alive, an unbounded queue and CallerRunsPolicy.
		this.pollExecutor(30, 100, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	 }
	
	protected void updateEnd() {
		
	}

	@Override
	protected boolean checkErrorEx(SgSendgoodsGoodsDomain t) {
		return false;
	}

	public void doStart(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
		sgOcContractBaseService.sendgoodsgoosDataState(sgSendgoodsGoodsDomain);	
	}

	@Override
	protected String getKey(SgSendgoodsGoodsDomain t) {
		// A null record gets an empty key; otherwise bill code C1 and tenant T1 give "C1-T1", and
		// a null field shows as the text null.
		if(null == t){
			return "";
		}
		return t.getContractBillcode()+"-"+t.getTenantCode();
	}
}
