/*
 * Sends orders through the internal router: doStart turns an order into JSON and invokes
 * IdIdorderService's id.IdIdorder.saveSendIdorder method, timing the call. The same instance holds
 * the queue and executor that SendPutThread fills and SendPollThread drains.
 */
package com.talvibex.laser.service.id.orderes;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.id.model.IdIdorder;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<IdIdorder> {
	private InternalRouter internalRouter;

	public SendService(InternalRouter internalRouter){
		super();
		this.pollExecutor(100,100, 30L, TimeUnit.SECONDS);
		this.internalRouter = internalRouter;
	}

	protected void updateEnd() {
    	
    }

	public void doStart(IdIdorder idIdorder){
		if(null == idIdorder)
			return;
		logger.error("SendService.start",idIdorder.getIdorderCode());
		
		long start = System.currentTimeMillis();
		Map<String, Object> paramMap = new HashMap<String,Object>();
		// The map key matches that method's paramStr, idIdorder, and the value is the order as
		// JSON text.
		paramMap.put("idIdorder", JsonUtil.buildNormalBinder().toJson(idIdorder));
		this.internalRouter.inInvoke("id.IdIdorder.saveSendIdorder",paramMap);
		long end = System.currentTimeMillis();
		// The elapsed time is in milliseconds: a start of 1000 and an end of 1250 log code=250.
		logger.error("SendService",idIdorder.getIdorderCode()+"="+(end-start));
	}

	@Override
    protected String getKey(IdIdorder t) {
        if(null == t)
            return "";
        return t.getIdorderCode()+"-"+t.getTenantCode();
    }

	@Override
	protected boolean checkErrorEx(IdIdorder t) {
		return true;
	}
}
