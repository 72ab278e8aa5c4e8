/*
 * Sends each IdIduser to the internal route id.iduser.saveSendIduser. The constructor configures
 * the poll executor and stores the router, and doStart makes the call.
 */
package com.talvibex.laser.service.id.useres;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.id.model.IdIduser;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**调用业务
 * 
 *
 */
public class UserSendService extends BaseProcessService<IdIduser> {

	
	private InternalRouter internalRouter;
	public UserSendService(InternalRouter pInternalRouter) {
		super();
		this.pollExecutor(50, 50, 30L, TimeUnit.SECONDS);
		this.internalRouter = pInternalRouter;
	}
	
	@Override
	protected void updateEnd() {
	}
	
	@Override
	protected String getKey(IdIduser t) {
		// A null entity yields an empty key.
		if(null==t)return "" ;
		// Code "U1" with tenant "T1" gives key "U1-T1".
		return t.getIduserCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(IdIduser t) {
		return true;
	}

	public void doStart(IdIduser idIduser) {
		if(null==idIduser)return ;
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The entity goes in as a JSON string under "idIduser", not as an object.
		paramMap.put("idIduser", JsonUtil.buildNormalBinder().toJson(idIduser));
		internalRouter.inInvoke("id.iduser.saveSendIduser", paramMap);
	}
	
}
