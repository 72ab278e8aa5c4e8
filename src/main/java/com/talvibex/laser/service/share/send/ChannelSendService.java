/*
 * Turns each queued ShChannelsend into a router call. doStart serializes the item to JSON and
 * invokes the sh.ChannelsendBase.sendSaveChannelSend route with it. Any exception rises to the
 * caller, and ChannelSendPollThread then puts the item on the error queue.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sends the saved channel sends (sh_channelsend) through the router to sh.ChannelsendBase.sendSaveChannelSend, which makes their per-api lists.
 */
public class ChannelSendService extends BaseProcessService<ShChannelsend> {

	private InternalRouter internalRouter;

	public ChannelSendService(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
		this.pollExecutor(30, 100, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {
	}

	public void doStart(ShChannelsend shChannelsend) throws Exception {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The item travels as a JSON string under the key shChannelsend, so the route must read
		// that key.
		paramMap.put("shChannelsend", JsonUtil.buildNormalBinder().toJson(shChannelsend));
		internalRouter.inInvoke("sh.ChannelsendBase.sendSaveChannelSend", paramMap);
	}

	@Override
	protected String getKey(ShChannelsend t) {
		if (null == t) {
			return "";
		}
		// The key joins channelsend code and tenant code; for example, code CS1 with tenant T1
		// gives CS1-T1, and a null code yields the text null in the key.
		return t.getChannelsendCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(ShChannelsend t) {
		return true;
	}

}
