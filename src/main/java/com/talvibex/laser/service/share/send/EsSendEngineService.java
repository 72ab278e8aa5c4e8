/*
 * Sends each queued ShChannelsendList through ShChannelsendListService.saveApiSendChannelsendlist
 * and treats any non-blank return as a failure message. doStart saves that message as memo on the
 * record, then throws it, so EsSendEnginePollThread logs the item and puts it on the error queue.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.share.model.ShChannelsendList;
import com.talvibex.laser.service.share.service.ShChannelsendListService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sends each channel-send list (sh_channelsend_list) to its configured api through ShChannelsendListService.saveApiSendChannelsendlist; a reply other than success (the message returned) keeps the reason in memo and goes to the error queue.
 */
public class EsSendEngineService extends BaseProcessService<ShChannelsendList> {

	private ShChannelsendListService shChannelsendListService;
	private InternalRouter internalRouter;

	public EsSendEngineService(ShChannelsendListService shChannelsendListService, InternalRouter internalRouter) {
		this.shChannelsendListService = shChannelsendListService;
		this.internalRouter = internalRouter;
		this.pollExecutor(50, 100, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {
	}

	public void doStart(ShChannelsendList shChannelsendList) throws Exception {
		String msg = shChannelsendListService.saveApiSendChannelsendlist(shChannelsendList);
		// StringUtils.isNotBlank treats null, empty and whitespace-only strings as blank, so only
		// a message with visible text counts as failure; for example, a return of "timeout" fails,
		// while null or " " passes.
		if (StringUtils.isNotBlank(msg)) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("memo", msg);
			// Passes the current dataState as both the old and the new state, so the record keeps
			// its state and only the memo in the map is written.
			shChannelsendListService.updateChannelsendListStateByCode(shChannelsendList.getTenantCode(), shChannelsendList.getChannelsendlistCode(), shChannelsendList.getDataState(), shChannelsendList.getDataState(), map);
			throw new Exception(msg);
		}
	}

	@Override
	protected String getKey(ShChannelsendList t) {
		if (null == t) {
			return "";
		}
		return t.getChannelsendlistCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(ShChannelsendList t) {
		return true;
	}

}
