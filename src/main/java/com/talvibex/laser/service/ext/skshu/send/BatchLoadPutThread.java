/*
 * Puts one batch request, fixed at construction, onto the BatchLoadService queue and ends;
 * BatchLoadPollThread later takes it off and processes it.
 */
package com.talvibex.laser.service.ext.skshu.send;

import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReqDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 *  批量商品放入队列线程
 */
public  class BatchLoadPutThread extends AbstractEtcInfoThread{
	
	
	public static final String SYS_CODE ="BatchCouponPutThread.ContractPutThread";
	
	
	private BatchLoadService batchLoadService;
	private SksDisAllprodReqDomain  sksDisAllprodReqDomain;
	
	public BatchLoadPutThread( BatchLoadService  batchLoadService,  SksDisAllprodReqDomain  sksDisAllprodReqDomain) {
		super();
		this. batchLoadService =  batchLoadService;
		this.sksDisAllprodReqDomain = sksDisAllprodReqDomain;
	}

	@Override
	public void run() {
		// Exceptions from queuing are logged and dropped so the thread ends normally; any other
		// Throwable is rethrown by the outer catch.
		try {
			try {
				off( sksDisAllprodReqDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE+".run.e", e);
			}
			return;
		} catch (Throwable e) {
			throw e;
		}
	}	

	public void off(SksDisAllprodReqDomain sksDisAllprodReqDomain){
		// A null request is skipped without logging.
		if(null ==  sksDisAllprodReqDomain){
			return;
		}
		batchLoadService.putQueue(sksDisAllprodReqDomain);
	
		
	}
}
