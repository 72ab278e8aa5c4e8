/*
 * Forwards flow-data records to the internal route rs.senddataBase.sendSaveRsToEsAndStatic, one
 * JSON string per record. EsEnginePutThread fills the base class queue with putQueue, and
 * EsEnginePollThread drains it with takeQueue and calls doStart for each record.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EsEngineService extends BaseProcessService<RsFlowdata> {
	private InternalRouter internalRouter;
	public EsEngineService(InternalRouter internalRouter) {
		this.pollExecutor(100, 100, 30l, TimeUnit.SECONDS); 
		this.internalRouter=internalRouter;
	}

	protected void updateEnd() {
		
	}
	public void doStart(final RsFlowdata rsFlowData) {
		if(null==rsFlowData) return;
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsFlowData",JsonUtil.buildNormalBinder().toJson(rsFlowData));
		internalRouter.inInvoke("rs.senddataBase.sendSaveRsToEsAndStatic", paramMap);

	}
	@Override
	protected String getKey(RsFlowdata e) {
		if(null==e) return "";
		// The key joins code and tenant with a hyphen: fdCode F1 and tenant T1 give F1-T1. A null
		// field appears as the text null.
		return e.getFdCode()+"-"+e.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsFlowdata e) {
		return true;
	}
}
