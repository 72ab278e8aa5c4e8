/*
 * Queue and worker service for send-goods data-list items, built on BaseProcessService. The put
 * thread enqueues items, and the poll thread takes them and calls doStart, which saves each one
 * through SgSendgoodsDatalistService. A false save result records a memo and then throws, so the
 * poll thread moves the item to the error queue.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsDatalistService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<SgSendgoodsDatalist> {
	private SgSendgoodsDatalistService sgSendgoodsDatalistService;

	public SgSendgoodsDatalistService getSgSendgoodsDatalistService() {
		return sgSendgoodsDatalistService;
	}

	public void setSgSendgoodsDatalistService(SgSendgoodsDatalistService sgSendgoodsDatalistService) {
		this.sgSendgoodsDatalistService = sgSendgoodsDatalistService;
	}
	public EsSendEngineService(SgSendgoodsDatalistService sgSendgoodsDatalistService) {
		this.sgSendgoodsDatalistService = sgSendgoodsDatalistService;
		 // The LinkedBlockingQueue is created without a capacity, so it is unbounded.
		 // CallerRunsPolicy runs a rejected task on the thread that submitted it.
		 pollExecutor(50, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				 new ThreadPoolExecutor.CallerRunsPolicy());

	}

	protected void updateEnd() {
	
	}

	public void doStart(  SgSendgoodsDatalist sgSendgoodsDatalist) throws Exception {
		boolean flag=sgSendgoodsDatalistService.saveApiSendgoodssendList(sgSendgoodsDatalist);
		if(!flag)
		{
			Map<String, Object> mapf = new HashMap<String, Object>();
			mapf.put("memo", String.valueOf(flag));
			// Passes the item's current dataState as both state arguments, with memo "false" taken
			// from String.valueOf(flag).
			sgSendgoodsDatalistService.updateSendgoodsDatalistStateByCode(sgSendgoodsDatalist.getTenantCode(),sgSendgoodsDatalist.getSendgoodsDatalistCode(),sgSendgoodsDatalist.getDataState(), sgSendgoodsDatalist.getDataState(),mapf);
			
			// The thrown exception is caught by EsSendEnginePollThread, which then calls
			// putErrorQueue with this item.
			throw new Exception(String.valueOf(flag));
		}
	}

	@Override
	protected String getKey(SgSendgoodsDatalist t) {
		if (null == t) {
			return "";
		}
		// Example: code "D1" with tenant "T1" gives "D1-T1"; a null item gives "".
		return t.getSendgoodsDatalistCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SgSendgoodsDatalist t) {
		return true;
	}
}
