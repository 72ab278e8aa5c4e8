/*
 * Sends channel send-list records through a pooled worker. The constructor keeps the send-list
 * service and sets up the executor. getKey gives each record a tenant-scoped key. doStart saves
 * the record through the service; when a non-blank message comes back, it writes that message to
 * the record's memo and fails the task by throwing.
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
	public EsSendEngineService(StChannelsendService orgChannelsendListService, InternalRouter imCommDefault) {

		this.stChannelsendService = orgChannelsendListService;
		// Pool arguments: 50 core and 100 maximum threads, a 30-second keep-alive, an unbounded
		// LinkedBlockingQueue and CallerRunsPolicy as the rejection handler.
		pollExecutor(50, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	@Override
	protected String getKey(StChannelsendlist t) {
		if (null == t)
			return "";
		// Example: code CS01 in tenant T1 gives "CS01-T1". A null record gives an empty string,
		// while a null field is concatenated as the text "null".
		return t.getChannelsendlistCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(StChannelsendlist t) {

		return true;
	}

	protected void updateEnd() {

	}

	public void doStart(StChannelsendlist resChannelsendlist) throws Exception {
		String msg = stChannelsendService.saveApiSendChannelsendlist(resChannelsendlist);
		if(StringUtils.isNotBlank(msg)) {
			// store the error message on the send list, keeping its state, then fail the task
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("memo", msg);
			// The memo is written before the throw, so the message is stored even though the task
			// then fails.
			stChannelsendService.updateChannelsendlistStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(), resChannelsendlist.getDataState(), resChannelsendlist.getDataState(), map);
			throw new Exception(msg);
		}
	}

}
