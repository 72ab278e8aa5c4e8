/*
 * Processes channel-send records on a worker pool that it inherits from BaseProcessService. Each
 * record goes to doStart, which hands it to WhChannelsendlistService to be saved. getKey names
 * each record by its code and tenant, and checkErrorEx never marks a record as an error.
 */
package com.talvibex.laser.service.warehouse.ches;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;
import com.talvibex.laser.service.warehouse.service.WhChannelsendlistService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<WhChannelsendlist> {
	 
	 /**
	  * Set once in the constructor; doStart uses it for every record.
	  */
	 private WhChannelsendlistService whChannelsendlistService;

	 public EsSendEngineService(WhChannelsendlistService whChannelsendlistService) {
		 this.whChannelsendlistService=whChannelsendlistService;
		   // Requests 50 core and 50 max threads with a 30-second keep-alive; because the
		   // LinkedBlockingQueue has no bound, extra tasks wait in the queue, and CallerRunsPolicy
		   // only applies when the pool refuses a task.
		   pollExecutor(50, 50, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	 }

	/**
	 * Has no body, so when processing ends nothing more is done.
	 */
	protected void updateEnd() {
		
	}

	/**
	 * Does no checks of its own; any exception from the save call goes to the caller.
	 */
	public void doStart(WhChannelsendlist whChannelsendlist) {
		
		whChannelsendlistService.saveApiSendChannelsendlist(whChannelsendlist);
	}

	@Override
	protected String getKey(WhChannelsendlist t) {
		if(null == t){
			return "";
		}else{
			return t.getChannelsendlistCode()+"-"+t.getTenantCode();
		}
		
	}

	
	@Override
	protected boolean checkErrorEx(WhChannelsendlist t) { //检查
		return false;
	}

}
