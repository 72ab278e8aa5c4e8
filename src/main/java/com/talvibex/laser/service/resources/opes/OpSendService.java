/*
 * Hands each RsSenddata item to an internal route. doStart serializes the item to JSON and calls
 * rs.senddataBase.sendSaveSendRsOpSenddata through the InternalRouter given at construction.
 * getKey and checkErrorEx override hooks from BaseProcessService.
 */
package com.talvibex.laser.service.resources.opes;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OpSendService extends BaseProcessService<RsSenddata> {
	private InternalRouter internalRouter;
	public OpSendService(InternalRouter internalRouter) {
		this.pollExecutor(50, 50, 30, TimeUnit.SECONDS);
		this.internalRouter=internalRouter;
	}

	protected void updateEnd() {
	}

	public void doStart(RsSenddata rsSenddata) {
		// A null item returns at once, so the router is never called for it.
		if (null == rsSenddata) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The route receives a JSON string under the key rsSenddata, not the object itself.
		paramMap.put("rsSenddata", JsonUtil.buildNormalBinder().toJson(rsSenddata));
		this.internalRouter.inInvoke("rs.senddataBase.sendSaveSendRsOpSenddata", paramMap);
	}

	@Override
	protected String getKey(RsSenddata t) {
		if (null == t) {
			return "";
		}
		// Joins senddataCode and tenantCode with a hyphen, so S5 and T9 give S5-T9.
		return t.getSenddataCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsSenddata t) {
		// Returns true without inspecting the item, so every item passes, null included.
		return true;
	}
}
