/*
 * Queue service for SubChannelsend items, built on BaseProcessService with the same 30/50-thread
 * pool as EsSendEngineService; items are keyed by code and tenant and are processed by saving them
 * through SubStitleBaseService.
 */
package com.talvibex.laser.service.sub.ches;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sub.model.SubChannelsend;
import com.talvibex.laser.service.sub.service.SubStitleBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService  extends BaseProcessService<SubChannelsend>{
	
	private SubStitleBaseService subStitleBaseService;

	public SendService(SubStitleBaseService subStitleBaseService) {
		this.subStitleBaseService = subStitleBaseService;
		pollExecutor(30, 50, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	@Override
	protected boolean checkErrorEx(SubChannelsend sdExchangeDomain) {
		return false;
	}

	protected void updateEnd() {
		
	}

	@Override
	protected String getKey(SubChannelsend t) {
		// Null yields an empty key; a send with code "S7" and tenant "T2" yields "S7-T2".
		if ( null == t) {
			return "";
		}
		return t.getChannelsendCode()+"-"+t.getTenantCode();
	}

	/**
	 * SendPollThread calls this for each dequeued item, and any exception it throws sends that
	 * item to the error queue.
	 */
	public void doStart(SubChannelsend t) {
		subStitleBaseService.sendSaveChannelsend(t);
	}
}
