/*
 * Queue-backed processor for SubUsersubList items. SubEsSendEnginePutThread puts items in, and
 * EsSendEnginePollThread workers take them out and call doStart. doStart logs the item as JSON and
 * forwards it to sendUpdateSubUserList on the injected SubStitleBaseService.
 */
package com.talvibex.laser.service.sub.userSub;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sub.model.SubUsersubList;
import com.talvibex.laser.service.sub.service.SubStitleBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<SubUsersubList>{
    private SubStitleBaseService subUsersubListDomain;
	public EsSendEngineService(SubStitleBaseService subStitleBaseService) {
		this.subUsersubListDomain = subStitleBaseService;
        // The task queue is an unbounded LinkedBlockingQueue, and CallerRunsPolicy runs any
        // rejected task on the submitting thread instead of dropping it.
        pollExecutor(30, 50, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
	}

	@Override
	protected void updateEnd() {}
	
	public void doStart(SubUsersubList subUsersubList) {
		logger.error("subUsersubList-----" + JsonUtil.buildNormalBinder().toJson(subUsersubList));
		subUsersubListDomain.sendUpdateSubUserList(subUsersubList);
	}
	
	@Override
	protected String getKey(SubUsersubList subUsersubList) {
		// A null item maps to the empty key. Otherwise list code A1 and tenant T9 give "A1-T9",
		// and null fields appear as "null".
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
