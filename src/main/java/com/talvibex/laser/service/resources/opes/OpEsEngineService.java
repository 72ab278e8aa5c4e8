/*
 * Hands each RsFlowdata item to an internal route. doStart serializes the item to JSON and calls
 * rs.senddataBase.sendSaveOpRsToEsAndStatic through the InternalRouter given at construction.
 * getKey and checkErrorEx override hooks from BaseProcessService.
 */
package com.talvibex.laser.service.resources.opes;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OpEsEngineService extends BaseProcessService<RsFlowdata> {
	private InternalRouter internalRouter;
	public OpEsEngineService(InternalRouter internalRouter) {
		this.pollExecutor(80,80, 30, TimeUnit.SECONDS);
		this.internalRouter=internalRouter;
	}

	protected void updateEnd() {
	}

	public void doStart(RsFlowdata rsFlowData) {
		// A null item returns at once, so the router is never called for it.
		if (null == rsFlowData) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The route receives a JSON string under the key rsFlowData, not the object itself.
		paramMap.put("rsFlowData", JsonUtil.buildNormalBinder().toJson(rsFlowData));			
		this.internalRouter.inInvoke("rs.senddataBase.sendSaveOpRsToEsAndStatic", paramMap);
	}

	@Override
	protected String getKey(RsFlowdata t) {
		if (null == t) {
			return "";
		}
		// Joins fdCode and tenantCode with a hyphen, so fdCode F1 and tenantCode T9 give F1-T9.
		return t.getFdCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsFlowdata t) {
		// Returns true without inspecting the item, so every item passes, null included.
		return true;
	}
}
