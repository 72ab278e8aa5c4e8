/*
 * Contract for persisting a goods domain, either as a goods-pool entry or as price data.
 */
package com.talvibex.laser.service.adapter.zq.goods;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;

public interface EsGoodsService {
	void saveGoodsPool(RsResourceGoodsDomain goodsPool);
	void saveGoodsPrice(RsResourceGoodsDomain goodsPool);
}
