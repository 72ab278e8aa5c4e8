/*
 * Hands each SgSendgoodsReDomain passed to doStart to
 * SgOcContractBaseService.sendSaveSgSendGoodsBatch, using the BaseProcessService machinery with a
 * worker pool set up in the constructor. The service reference comes from the constructor or the
 * setter.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.service.SgOcContractBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SgSendService extends BaseProcessService<SgSendgoodsReDomain> {

	 private SgOcContractBaseService sgOcContractBaseService;
	   
	public  void setSgOcContractBaseService(SgOcContractBaseService sgOcContractBaseService) {
		this.sgOcContractBaseService = sgOcContractBaseService;
	}

	/**
	 * Passes the pool settings to pollExecutor, ending with CallerRunsPolicy, so a task the pool
	 * rejects runs on the thread that submitted it.
	 */
	public SgSendService(SgOcContractBaseService sgOcContractBaseService) {
		this.sgOcContractBaseService = sgOcContractBaseService;
		this.pollExecutor( 30,        //线程池默认线程数量
				100,      //线程池最大线程数量
				30,
				TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), //等待队列
				Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy()); //拒绝时处理
	}


	protected void updateEnd() {
		
	}

	public void doStart(SgSendgoodsReDomain sgSendgoodsReDomain) {
		sgOcContractBaseService.sendSaveSgSendGoodsBatch(sgSendgoodsReDomain);
	}
	
	/**
	 * Builds the key as bill code, hyphen, tenant code, e.g. C01 and T9 give "C01-T9"; a null
	 * domain gives an empty key.
	 */
	@Override
	protected String getKey(SgSendgoodsReDomain t) {
		if(null==t) {
			return "";
		}
		return t.getContractBillcode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SgSendgoodsReDomain t) {
		return false;
	}



}
