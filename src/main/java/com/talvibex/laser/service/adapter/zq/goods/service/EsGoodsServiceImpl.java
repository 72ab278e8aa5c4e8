/*
 * Goods sync entry point for the zq integration: saveGoodsPool reuses CheckGoods from its
 * send-goods base class and only adds a guard in front of that call, so null items never reach it.
 */
package com.talvibex.laser.service.adapter.zq.goods.service;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.zq.goods.EsGoodsService;
import com.talvibex.laser.service.adapter.zq.service.impl.ZqSendGoodsInfoServicelmpl;

public class EsGoodsServiceImpl extends ZqSendGoodsInfoServicelmpl implements EsGoodsService{

	private static final String SYS_CODE = "esGoodsServiceImpl";

	@Override
	public void saveGoodsPool(RsResourceGoodsDomain goodsPool) {
		// Null input is ignored.
		if (null == goodsPool) 
			return;
		// Non-null items are handed to the inherited CheckGoods.
		CheckGoods(goodsPool);
	}
	
	@Override
	public void saveGoodsPrice(RsResourceGoodsDomain goodsPool) {
		if (null == goodsPool) 
			return;
	}



}
