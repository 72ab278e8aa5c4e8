/*
 * Puts one full-product record, fixed at construction, onto the AddAllProdLoadService queue and
 * then ends, so each record needs its own thread. AddAllProdLoadPollThread later takes the record
 * off that queue.
 */
package com.talvibex.laser.service.ext.skshu.send;

import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 *  全量商品放入队列线程
 */
public  class AddAllProdLoadPutThread extends AbstractEtcInfoThread{
	
	
	public static final String SYS_CODE ="BatchCouponPutThread.ContractPutThread";
	
	
	private AddAllProdLoadService addAllProdLoadService;
	private SksDisAllprodReDomain sksDisAllprodReDomain;
	
	public AddAllProdLoadPutThread( AddAllProdLoadService addAllProdLoadService,  SksDisAllprodReDomain sksDisAllprodReDomain) {
		super();
		this.addAllProdLoadService = addAllProdLoadService;
		this.sksDisAllprodReDomain = sksDisAllprodReDomain;
	}

	@Override
	public void run() {
		// Exceptions from queuing are logged and dropped so the thread ends normally; only a
		// Throwable that is not an Exception reaches the outer catch, which rethrows it.
		try {
			try {
				off(sksDisAllprodReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE+".run.e", e);
			}
			return;
		} catch (Throwable e) {
			throw e;
		}
	}	

	public void off(SksDisAllprodReDomain sksDisAllprodReDomain){
		// A null record is skipped without logging.
		if(null ==  sksDisAllprodReDomain){
			return;
		}
		addAllProdLoadService.putQueue( sksDisAllprodReDomain);
		
		
	}
}
