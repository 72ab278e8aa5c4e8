/*
 * Queue service for goods-price items: doStart saves each taken item's price through
 * EsGoodsService, and getKey and checkErrorEx override BaseProcessService hooks.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdoms.goods.EsGoodsService;

public class SendService extends BaseProcessService<PoolSkubean> {

	private EsGoodsService esGoodsService;

	public SendService(EsGoodsService esGoodsService){
		super();
		this.esGoodsService = esGoodsService;
	}

	protected void updateEnd() {

	}

	public void doStart(PoolSkubean poolSkubean){
		esGoodsService.saveGoodsPrice(poolSkubean);
	}

	@Override
	protected String getKey(PoolSkubean bean) {
		if (null == bean) {
			return "";
		}
		// The key joins the SKU id and the tenant code with a hyphen: SKU 1001 and tenant "T01"
		// give "1001-T01". Both getPoolInfo and getDisChannel must be non-null.
		return bean.getPoolInfo().getSkuId() + "-"+bean.getDisChannel().getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(PoolSkubean tt) {

		return true;
	}
}
