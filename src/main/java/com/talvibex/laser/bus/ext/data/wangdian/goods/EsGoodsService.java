/*
 * Contract for saving one goods domain object, with separate operations for its pool entry and its
 * price.
 */
package com.talvibex.laser.bus.ext.data.wangdian.goods;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;

public interface EsGoodsService{
    void saveGoodsPool(RsResourceGoodsDomain rsResourceGoodsDomain);

    void saveGoodsPrice(RsResourceGoodsDomain rsResourceGoodsDomain);
}
