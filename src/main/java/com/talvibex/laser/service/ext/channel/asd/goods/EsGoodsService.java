/*
 * Declares the single operation that saves one goods domain object into the goods pool.
 */
package com.talvibex.laser.service.ext.channel.asd.goods;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;

public interface EsGoodsService {

    /**
     * 保存商品
     * @param rsResourceGoodsDomain 商品model
     */
    void saveGoodsPool(RsResourceGoodsDomain rsResourceGoodsDomain);
}
