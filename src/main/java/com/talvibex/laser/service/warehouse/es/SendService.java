/*
 * Subclass of BaseProcessService typed to WhStoreSku that fixes the pool settings, the per-SKU
 * key, the error check and the action run for each SKU.
 */
package com.talvibex.laser.service.warehouse.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Queue of store SKUs whose stock is to be sent on (WhStoreGoodsServiceImpl.loadDb fills it); each
 * taken SKU goes to whStoreGoodsBaseService.sendSaveSendChannelsend. Built like ches.SendService.
 */
public class SendService extends BaseProcessService<WhStoreSku> {

	private WhStoreGoodsBaseService whStoreGoodsBaseService;

	public SendService(WhStoreGoodsBaseService whStoreGoodsBaseService) {
		this.whStoreGoodsBaseService = whStoreGoodsBaseService;
		pollExecutor(30, 50, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	@Override
	protected String getKey(WhStoreSku scp) {
		// A null SKU gets the empty key; otherwise code and tenant are joined, for example "S1"
		// and "T1" give "S1-T1", and a null part appears as the text "null".
		if (null == scp) return "";
		return scp.getStoreSkuCode() + "-" + scp.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(WhStoreSku scp) {
		// Returns false for every SKU, whatever its state.
		return false;
	}

	protected void updateEnd() {
	}

	public void doStart(WhStoreSku scp) {
		whStoreGoodsBaseService.sendSaveSendChannelsend(scp);
	}
}
