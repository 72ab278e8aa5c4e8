/*
 * Saves queued channel send detail records through StChannelsendService, and
 * EsSendEnginePollThread takes each item and calls doStart. A failed save stores its reason in the
 * record's memo and throws, so the poll thread moves the item to the error queue.
 */
package com.talvibex.laser.service.saleforecast.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.saleforecast.model.StChannelsendlist;
import com.talvibex.laser.service.saleforecast.service.StChannelsendService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<StChannelsendlist> {
	private StChannelsendService stChannelsendService;
    // 路由服务
    private InternalRouter internalRouter;
	@SuppressWarnings("static-access")
	public EsSendEngineService(StChannelsendService orgChannelsendListService,InternalRouter internalRouter) {
		this.internalRouter=internalRouter;
		this.stChannelsendService = orgChannelsendListService;
		// Gives the base class a pool of 50 core and 100 maximum threads, a 30-second keep-alive,
		// an unbounded work queue and caller-runs rejection.
		pollExecutor(50, 100, 30l, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {
	}

	public void doStart(StChannelsendlist resChannelsendlist) throws Exception {
		String msg = stChannelsendService.saveApiSendChannelsendlist(resChannelsendlist);
		if (StringUtils.isNotBlank(msg)) {
			// 保存失败时记录原因并抛出，交由错误队列处理
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("memo", msg);
			// The current data state is passed as both the old and the new state, so only the memo
			// is written.
			stChannelsendService.updateChannelsendlistStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(), resChannelsendlist.getDataState(), resChannelsendlist.getDataState(), map);
			throw new Exception(msg);
		}

	}

	@Override
	protected String getKey(StChannelsendlist t) {
		if (null == t)
			return "";
		// Code CS01 and tenant T1 give the key "CS01-T1", and a null item gets the empty key.
		return t.getChannelsendlistCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(StChannelsendlist t) {
		return true;
	}

}
