/*
 * Queue-backed engine for distribution lists. doStart serializes one RsDisListDomain to JSON and
 * sends it through the internal router to the dis.rsDisList.sendRsDisList route, moving the item
 * to the error queue on failure. getKey builds each item's key from its list code and tenant code.
 */
package com.talvibex.laser.service.resources.rsdis;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.domain.RsDisListDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RsDisListEngineService extends BaseProcessService<RsDisListDomain>{
	
	private  InternalRouter internalRouter;
	
   public RsDisListEngineService(InternalRouter internalRouter) {
    	//异步线程数
        pollExecutor( 80, 80, 30L, TimeUnit.SECONDS);
        this.internalRouter = internalRouter;
    }

	@Override
	protected void updateEnd() {
		
	}
	
	public void doStart(RsDisListDomain t) {
		if (null == t) {
            return;
        }
		try {
			Map<String,Object> paramMap = new HashMap<>();
			paramMap.put("rsDisListDomain",JsonUtil.buildNormalBinder().toJson(t));
			internalRouter.inInvoke("dis.rsDisList.sendRsDisList", paramMap);
		}catch (Exception e) {
			logger.error("RsDisListEngineService.doStart.error", e.getMessage());
			// On any exception, the item is put on the error queue, and whether that succeeded is
			// logged.
			boolean b = putErrorQueue(t);
			logger.error("RsDisListEngineService.doStart.boolean", b);
		}
	}

	@Override
	protected String getKey(RsDisListDomain t) {
		if(null == t) {
			return "";
		}
		// For example, list code D1 and tenant T1 give "D1-T1"; a null part appears as "null"
		// through string concatenation.
		return t.getDisListCode()+"-"+ t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsDisListDomain t) {
		// Returns true for every item.
		return true;
	}
}
