/*
 * Queue-backed processor for SubUsersubListDomain items, fed by SubSendPutThread, drained by
 * SendPollThread workers, and created once by SubUserlistSubChannelsend. getKey joins list code
 * and tenant code, checkErrorEx reports false for every item, and updateEnd and doStart have empty
 * bodies.
 */
package com.talvibex.laser.service.sub.userSublist;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sub.domain.SubUsersubListDomain;
import com.talvibex.laser.service.sub.service.SubStitleBaseService;
import com.talvibex.laser.service.sub.service.SubUsersubListService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<SubUsersubListDomain>{
	
    private SubStitleBaseService subStitleBaseService;
    
    public void setSubStitleBaseService(SubStitleBaseService subStitleBaseService) {
		this.subStitleBaseService = subStitleBaseService;
	}
	private SubUsersubListService subUsersubListService;
    
	public SendService(SubStitleBaseService subStitleBaseService) {
        this.subStitleBaseService = subStitleBaseService;
        // Tasks wait in an unbounded LinkedBlockingQueue, and CallerRunsPolicy runs a rejected
        // task on the thread that submitted it.
        pollExecutor(30, 50, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
	}
    
	@Override
	protected void updateEnd() {}
	public void doStart(SubUsersubListDomain subUsersubListDomain) {
	}
	@Override
	protected String getKey(SubUsersubListDomain subUsersubListDomain) {
		// A null item gives "". List code A1 with tenant T9 gives "A1-T9".
		if(null == subUsersubListDomain){
			return "";
		}
        return subUsersubListDomain.getUsersubListCode()+"-"+subUsersubListDomain.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SubUsersubListDomain subUsersubListDomain) {
		return false;
	}

}
