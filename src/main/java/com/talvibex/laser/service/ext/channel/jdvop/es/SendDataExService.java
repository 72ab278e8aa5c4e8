/*
 * Queue-backed processor for pool SKU batches. Items wait in the queue that BaseProcessService
 * holds, SendDataPollExThread takes them and calls doStart, and doStart forwards each one to
 * EsGoodsService.saveVopJdSkuIdsEx.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;

public class SendDataExService extends BaseProcessService<PoolSkubean> {

	private EsGoodsService esGoodsService;

	public SendDataExService(EsGoodsService esGoodsService) {
		this.esGoodsService = esGoodsService;
	}

	@Override
	protected String getKey(PoolSkubean t) {
		// The key joins the pool's business id and the channel's tenant code with a dash, e.g.
		// pool 12 and tenant "t1" give "12-t1". A null item or a null pool info gives the empty
		// string.
		if (null != t && null != t.getPoolInfo()) {
			return t.getPoolInfo().getBizPoolId() + "-" + t.getDisChannel().getTenantCode();
		}
		return "";
	}


	/**
	 * Returns false for every item, whatever it holds.
	 */
	@Override
	protected boolean checkErrorEx(PoolSkubean t) {
		return false;
	}

	protected void updateEnd() {

	}

	public void doStart(PoolSkubean poolSkubean) {
		esGoodsService.saveVopJdSkuIdsEx(poolSkubean);
	}
}
