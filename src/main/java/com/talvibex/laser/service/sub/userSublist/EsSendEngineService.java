/*
 * Queue-backed processor for SubUsersubList items. doStart hands each item to
 * startSendUpdateSubUserList on the injected SubStitleBaseService. Items arrive through
 * SubuserListEsSendEnginePutThread and are consumed by EsSendEnginePollThread workers.
 */
package com.talvibex.laser.service.sub.userSublist;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sub.model.SubUsersubList;
import com.talvibex.laser.service.sub.service.SubStitleBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<SubUsersubList>{
	private SubStitleBaseService subStitleBaseService;
	public EsSendEngineService(SubStitleBaseService subStitleBaseService) {
		this.subStitleBaseService = subStitleBaseService;
        // The task queue is an unbounded LinkedBlockingQueue, with CallerRunsPolicy so a rejected
        // task runs on the submitting thread.
        pollExecutor(30, 50, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
	}

	@Override
	protected void updateEnd() {}
	
	public void doStart(SubUsersubList subChannelsendlist) {
		subStitleBaseService.startSendUpdateSubUserList(subChannelsendlist);
	}
	
	@Override
	protected String getKey(SubUsersubList subUsersubList) {
		// The key is list code, a dash, then tenant code, for example "A1-T9". A null item gives
		// "".
		if(null == subUsersubList){
			return "";
		}
        return subUsersubList.getUsersubListCode()+"-"+subUsersubList.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SubUsersubList subUsersubList) {
		return false;
	}

}
