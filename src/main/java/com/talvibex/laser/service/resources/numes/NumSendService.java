/*
 * Queue processor for RsSenddata that extends BaseProcessService. NumSendPutThread puts items into
 * the queue and NumSendPollThread takes them and calls doStart. doStart turns each item into a
 * JSON string and routes it through InternalRouter to the internal api
 * rs.senddataBase.sendSaveSendRsNumSenddata. getKey and checkErrorEx override base-class methods.
 */
package com.talvibex.laser.service.resources.numes;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Queue processor that sends stock-number send data to rs.senddataBase.sendSaveSendRsNumSenddata,
 * with the same pool settings as ChSendService.
 */
public class NumSendService extends BaseProcessService<RsSenddata> {
	private InternalRouter internalRouter;

	public NumSendService(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
		// Runs in the constructor, so the base-class poll executor is configured as soon as the
		// service exists.
		pollExecutor(50, 50, 30, TimeUnit.SECONDS);
	}

	protected void updateEnd() {

	}

	/**
	 * A null item returns without touching the router. The whole item is sent as one JSON string
	 * under the map key rsSenddata. Any exception from the router propagates; NumSendPollThread
	 * logs it.
	 */
	public void doStart(RsSenddata rsSenddata) {
		if (null == rsSenddata) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("rsSenddata", JsonUtil.buildNormalBinder().toJson(rsSenddata));
		internalRouter.inInvoke("rs.senddataBase.sendSaveSendRsNumSenddata", paramMap);
	}

	@Override
	protected String getKey(RsSenddata t) {
		if (null == t) {
			return "";
		}
		return t.getSenddataCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsSenddata t) {
		return true;
	}
}
