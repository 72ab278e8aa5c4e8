/*
 * Each queued RsFlowdata is handled in doStart, which serializes the whole record with JsonUtil
 * and invokes the internal route with it as the single parameter rsFlowData. getKey identifies
 * items by fdCode and tenantCode.
 */
package com.talvibex.laser.service.resources.numes;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Queue processor that sends stock-number flow data to rs.senddataBase.sendSaveNumRsToEsAndStatic,
 * with the same pool settings as ChEsEngineService.
 */
public class NumEsEngineService extends BaseProcessService<RsFlowdata> {
	private InternalRouter internalRouter;

	/**
	 * The router is assigned before pollExecutor is called, so it is already set by then.
	 */
	public NumEsEngineService(InternalRouter internalRouter){
		this.internalRouter = internalRouter;
		pollExecutor(60, 60 ,30, TimeUnit.SECONDS);
	}

	protected void updateEnd() {

	}

	public void doStart(RsFlowdata rsFlowData) {
		if (null == rsFlowData){
			return;
		}
		Map<String , Object> paramMap = new HashMap<>();
		paramMap.put("rsFlowData" , JsonUtil.buildNormalBinder().toJson(rsFlowData));
		internalRouter.inInvoke("rs.senddataBase.sendSaveNumRsToEsAndStatic" ,paramMap );
	}

	@Override
	protected String getKey(RsFlowdata t) {
		if (null == t){
			return "";
		}
		// Joins fdCode and tenantCode with a hyphen: fdCode F1 and tenantCode T9 give F1-T9, and a
		// null field becomes the text null, as in null-T9.
		return t.getFdCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsFlowdata t) {
		// Returns true for every item, including null.
		return true;
	}
}
