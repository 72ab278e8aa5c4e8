package com.talvibex.laser.service.yankon.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.domain.RsGoodsSynReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Goods sync engine of the Yankon SAP link, which no part holds: 544's yankonResourceService.loadSynGoods pages the
 * sales-view sync rows (rs.goodsSyn, goodsSyn1 "1") into it with put threads, and its 100 poll threads hand each row
 * to the follow-up job the sync rows are for, yankon.sap.sendOrUpdateChannelGoods (param rsGoodsSynReDomain).
 */
public class EsSendEngineService extends BaseProcessService<RsGoodsSynReDomain> {
	//内部路由接口，调用服务使用
	private InternalRouter internalRouter;

	public EsSendEngineService(InternalRouter internalRouter) {
		pollExecutor(100, 100, 30L, TimeUnit.SECONDS);
		this.internalRouter = internalRouter;
	}

	protected void updateEnd() {

	}

	public void doStart(RsGoodsSynReDomain rsGoodsSynReDomain) throws Exception {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsGoodsSynReDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsSynReDomain));
		this.internalRouter.inInvoke("yankon.sap.sendOrUpdateChannelGoods", paramMap);
	}

	@Override
	protected String getKey(RsGoodsSynReDomain t) {
		if (null == t) {
			return "";
		}
		return t.getSynId() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsGoodsSynReDomain t) {
		return true;
	}
}
