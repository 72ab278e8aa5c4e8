/*
 * Passes RsFlowdata records on through the internal router, building on the inherited processing
 * base. doStart serializes a record to JSON under the key "rsFlowData" and invokes the route
 * "rs.senddataBase.sendSaveChRsToEsAndStatic". getKey names each record by its fd code and tenant
 * code.
 */
package com.talvibex.laser.service.resources.ches;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChEsEngineService extends BaseProcessService<RsFlowdata > {
	private InternalRouter internalRouter;
	
	public ChEsEngineService(InternalRouter internalRouter){
		this.internalRouter = internalRouter;
		pollExecutor(60, 60 ,30, TimeUnit.SECONDS);
	}

	protected void updateEnd() {
		
	}

	public void doStart(RsFlowdata rsFlowData) {
		// A null record is dropped quietly, before any JSON is built or any route is invoked.
		if (null == rsFlowData){
			return;
		}
		
		Map<String , Object> paramMap = new HashMap<>();
		paramMap.put("rsFlowData" , JsonUtil.buildNormalBinder().toJson(rsFlowData));
		internalRouter.inInvoke("rs.senddataBase.sendSaveChRsToEsAndStatic" ,paramMap );
	}

	@Override
	protected String getKey(RsFlowdata t) {
		if(null == t){
			return "";
		}
		
		// Example: fd code "F1" and tenant "T1" give "F1-T1"; a null code gives "null-T1" through
		// Java string concatenation.
		return t.getFdCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsFlowdata t) {
		// Returns true for every record, whatever its content.
		return true;
	}
}
