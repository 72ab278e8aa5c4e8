/*
 * Queue-based processing service for CrpChannelsend items on BaseProcessService. SendPutThread
 * fills its queue and SendPollThread drains it. doStart saves nothing itself: it serialises the
 * item to JSON and invokes the internal route crp.send.sendSaveChannelSend with it. Items are
 * keyed by channelsendCode and tenantCode.
 */
package com.talvibex.laser.service.crp.engine;

import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<CrpChannelsend> {


    private InternalRouter internalRouter;

    public SendService(InternalRouter internalRouter) {
    	this.internalRouter = internalRouter;
    	// Same pool setup as EsSendEngineService, except that the first count is 30 instead of 50.
    	pollExecutor( 30, 100, 30, TimeUnit.SECONDS,     // 超时间数
                new LinkedBlockingQueue<Runnable>(),      // 队列
                Executors.defaultThreadFactory(),         // 线程工厂
                new ThreadPoolExecutor.CallerRunsPolicy()); // 策略
    }

	protected void updateEnd() {

	}

	public void doStart(CrpChannelsend resChannelsend) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole item travels as one JSON string under the crpChannelsend key.
		paramMap.put("crpChannelsend", JsonUtil.buildNormalBinder().toJson(resChannelsend));
		// The router's return value is ignored; only an exception thrown here sends the item to
		// the error queue via SendPollThread.
		internalRouter.inInvoke("crp.send.sendSaveChannelSend", paramMap);
	}
	
	@Override
	protected String getKey(CrpChannelsend t) {
		// A null item gets an empty key; otherwise code S01 and tenant T1 give S01-T1.
		if (null == t) return "";
		return t.getChannelsendCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(CrpChannelsend t) {
		return true;
	}

}
