/*
 * Forwards queued channel send records to the internal router on a worker pool set up in the
 * constructor. SendPollThread takes each item and calls doStart, which serializes the record to
 * JSON and invokes the save route. Records are keyed by code and tenant.
 */
package com.talvibex.laser.service.saleforecast.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.saleforecast.model.StChannelsend;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<StChannelsend> {
    // 路由服务
    private InternalRouter internalRouter;

	@SuppressWarnings("static-access")
	public SendService(InternalRouter internalRouter) {
		this.internalRouter=internalRouter;
		// Gives the base class a pool of 30 core and 100 maximum threads, otherwise configured
		// like the detail engine.
		pollExecutor(30, 100, 30l, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {
	}

	public void doStart(StChannelsend resChannelsend) {
		Map<String, Object> paramMap =new HashMap<String, Object>();
		paramMap.put("stChannelsend", JsonUtil.buildNormalBinder().toJson(resChannelsend));
		// The router's return value is ignored; only an exception thrown here sends the record to
		// the error queue.
		internalRouter.inInvoke("st.channelsendBase.sendSaveChannelSend", paramMap);

	}

	@Override
	protected String getKey(StChannelsend t) {
		if (null == t)
			return "";
		return t.getChannelsendCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(StChannelsend t) {
		return true;
	}

}
