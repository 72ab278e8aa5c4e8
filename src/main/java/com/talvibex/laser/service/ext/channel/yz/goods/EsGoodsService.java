/*
 * Declares a single operation that accepts a resource goods domain object for a goods pool.
 */
package com.talvibex.laser.service.ext.channel.yz.goods;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;

public interface EsGoodsService {
    void saveGoodsPool(RsResourceGoodsDomain rsResourceGoodsDomain);
}
