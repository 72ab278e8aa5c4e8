/*
 * Passes RsSenddata records on through the internal router, building on the inherited processing
 * base. doStart serializes a record to JSON under the key "rsSenddata" and invokes the route
 * "rs.senddataBase.sendSaveSendRsChSenddata". getKey names each record by its senddata code and
 * tenant code.
 */
package com.talvibex.laser.service.resources.ches;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChSendService extends BaseProcessService<RsSenddata > {
	private InternalRouter internalRouter;
	
	public ChSendService(InternalRouter internalRouter){
		this.internalRouter = internalRouter;
		pollExecutor(50, 50 ,30, TimeUnit.SECONDS);
	}

	protected void updateEnd() {
		
	}

	public void doStart(RsSenddata rsSenddata) {
		// A null record is dropped quietly, so neither the JSON binder nor the router is called.
		if (null == rsSenddata){
			return;
		}
		
		Map<String , Object> paramMap = new HashMap<>();
		paramMap.put("rsSenddata" , JsonUtil.buildNormalBinder().toJson(rsSenddata));
		
		internalRouter.inInvoke("rs.senddataBase.sendSaveSendRsChSenddata" ,paramMap );
	}

	@Override
	protected String getKey(RsSenddata t) {
		if(null == t){
			return "";
		}
		
		// Example: senddata code "S9" and tenant "T1" give "S9-T1"; a null part shows up as the
		// text "null".
		return t.getSenddataCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsSenddata t) {
		// Returns true for every record, whatever its content.
		return true;
	}
}
