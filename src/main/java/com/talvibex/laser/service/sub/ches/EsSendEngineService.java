/*
 * Queue service for SubChannelsendlist items: put threads enqueue them, and poll threads take each
 * one and call doStart, which persists it through SubChannelsendlistService.
 */
package com.talvibex.laser.service.sub.ches;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sub.model.SubChannelsendlist;
import com.talvibex.laser.service.sub.service.SubChannelsendlistService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService  extends BaseProcessService<SubChannelsendlist>{
	
	private SubChannelsendlistService subChannelsendlistService;

	public EsSendEngineService( SubChannelsendlistService subChannelsendlistService) {
		this.subChannelsendlistService = subChannelsendlistService;
		// 30 core and 50 maximum threads, a 30-second keep-alive and an unbounded work queue;
		// CallerRunsPolicy runs a rejected task on the submitting thread.
		pollExecutor(30, 50, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	@Override
	protected boolean checkErrorEx(SubChannelsendlist sdExchangeDomain) {
		return false;
	}

	protected void updateEnd() {
		
	}

	@Override
	protected String getKey(SubChannelsendlist t) {
		// A null item maps to an empty key; otherwise code and tenant are joined, so "L01" and
		// "T9" give "L01-T9".
		if ( null == t) {
			return "";
		}
		return t.getChannelsendlistCode()+"-"+t.getTenantCode();
	}

	public void doStart(SubChannelsendlist subChannelsendlist) {
		subChannelsendlistService.saveApiSendChannelsendlist(subChannelsendlist);
	}
}
