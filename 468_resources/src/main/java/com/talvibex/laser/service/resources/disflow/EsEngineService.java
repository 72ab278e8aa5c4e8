/*
 * Hands RsDisflowdata items to an internal route as JSON. The constructor configures the inherited
 * poll executor with 100, 100 and 30 seconds before storing the router. Each item is keyed by its
 * disflowdata code and tenant code, and checkErrorEx reports true for every item.
 */
package com.talvibex.laser.service.resources.disflow;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EsEngineService extends BaseProcessService<RsDisflowdata>{
	
	private InternalRouter internalRouter;

	public EsEngineService(InternalRouter internalRouter) {
		this.pollExecutor(100, 100, 30L, TimeUnit.SECONDS);
		this.internalRouter = internalRouter;
	}

	protected void updateEnd() {
	}

	/**
	 * A null item sends nothing; otherwise the whole object is serialized under the one key
	 * "rsDisflowdata".
	 */
	public void doStart( RsDisflowdata rsDisflowdata) {
		if (null == rsDisflowdata) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsDisflowdata", JsonUtil.buildNormalBinder().toJson(rsDisflowdata));
		this.internalRouter.inInvoke("rs.senddataBase.sendSaveRsDisflowdata", paramMap);
	}

	@Override
	protected String getKey( RsDisflowdata t) {
		if (null == t) {
			return "";
		}
		// For code D01 and tenant T1 the key is "D01-T1"; a null item gets an empty key.
		return t.getDisflowdataCode() + "-" + t.getTenantCode();
	}


	@Override
	protected boolean checkErrorEx( RsDisflowdata t) {
		return true;
	}

}
