/*
 * Processes CpRechargeSend items through the queue machinery of BaseProcessService. For each item,
 * doStart serializes it to JSON and invokes the internal route cp.send.sendSaveChannelSend. Items
 * are keyed by channel send code plus tenant code.
 */
package com.talvibex.laser.service.chargeProvided.recharge.engine;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<CpRechargeSend>{


	
	private InternalRouter internalRouter;

	public SendService(InternalRouter internalRouter) {
		this.internalRouter=internalRouter;
		// Passes the inherited pollExecutor 30 core threads, 100 maximum threads, a 30-second
		// keep-alive, an unbounded LinkedBlockingQueue, and CallerRunsPolicy.
		pollExecutor(30, 100, 30, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}
	@Override
	protected void updateEnd() {
		
		
	}
	
	public void doStart(CpRechargeSend resChannelsend) {
	
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole item goes as one JSON string under the key cpRechargeSend. The router's return
		// value is not read, so only a thrown exception counts as a failure.
		paramMap.put("cpRechargeSend", JsonUtil.buildNormalBinder().toJson(resChannelsend));
		internalRouter.inInvoke("cp.send.sendSaveChannelSend", paramMap);
	}

	@Override
	protected String getKey(CpRechargeSend resChannelsend) {
    	if (null == resChannelsend) {
            return "";
        }
        // For example, send code S9 and tenant T1 give "S9-T1", and a null item gives an empty
        // string.
        return resChannelsend.getChannelsendCode()+"-"+resChannelsend.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(CpRechargeSend qeueu) {
		return true;
	}

}
