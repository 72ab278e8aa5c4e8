/*
 * Processes queued RsResourceGoodsReDomain items by forwarding each one as JSON to the internal
 * route rs.resourceGoods.sendToOutGoods. BaseProcessService supplies the queue and worker
 * handling, configured by the pollExecutor call in the constructor.
 */
package com.talvibex.laser.service.resources.outGoods;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OutGoodsSendService extends BaseProcessService<RsResourceGoodsReDomain> {

	private InternalRouter internalRouter;

	public OutGoodsSendService(InternalRouter internalRouter) {
		pollExecutor(60, 60, 30L, TimeUnit.SECONDS);
		this.internalRouter = internalRouter;
	}
	
	@Override
	protected void updateEnd() {

	}

	@Override
	public void doStart(RsResourceGoodsReDomain t) {
		if(null == t){
			return;
		}

		Map<String, Object> paramMap = new HashMap<>();
		// The item travels as a JSON string under the single key rsResourceGoods, so the route
		// receives text rather than the object.
		paramMap.put("rsResourceGoods", JsonUtil.buildNormalBinder().toJson(t));
		internalRouter.inInvoke("rs.resourceGoods.sendToOutGoods", paramMap);
	}

	@Override
	protected String getKey(RsResourceGoodsReDomain t) {
		// Joins goods code and tenant code with a dash, so G1 and T1 give G1-T1. A null item or
		// null goods code gives an empty string, and a null tenant code is concatenated as the
		// text null, giving G1-null.
		return (null != t && null != t.getGoodsCode())?t.getGoodsCode()+"-"+t.getTenantCode():"";
	}

	@Override
	protected boolean checkErrorEx(RsResourceGoodsReDomain t) {
		return true;
	}

}
