/*
 * Sends marketing items through the internal router: doStart turns an IdIdpm into JSON under the
 * key idIdpm and invokes id.ididpm.saveSendIdpm, which IdIdpmService declares. Unlike SendService,
 * it neither logs nor times the call.
 */
package com.talvibex.laser.service.id.pmes;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.id.model.IdIdpm;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PmSendService extends BaseProcessService<IdIdpm> {
	private InternalRouter internalRouter;

	public PmSendService(InternalRouter internalRouter){
		super();
		this.pollExecutor(100,100, 30L, TimeUnit.SECONDS);
		this.internalRouter = internalRouter;
	}

	protected void updateEnd() {

    }

	public void doStart(IdIdpm idIdpm){
		if(null == idIdpm)
			return;
		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("idIdpm", JsonUtil.buildNormalBinder().toJson(idIdpm));
		this.internalRouter.inInvoke("id.ididpm.saveSendIdpm",paramMap);
	}

	@Override
    protected String getKey(IdIdpm t) {
        if(null == t)
            return "";
        // The key is the code, a dash, then the tenant: code P7 and tenant T1 give P7-T1, and a
        // null item gives an empty string.
        return t.getIdpmCode()+"-"+t.getTenantCode();
    }

	@Override
	protected boolean checkErrorEx(IdIdpm t) {
		return true;
	}
}
