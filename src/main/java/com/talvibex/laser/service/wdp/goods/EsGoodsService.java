/*
 * Contract for saving a goods record into the goods pool or into its price data.
 */
package com.talvibex.laser.service.wdp.goods;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;

public interface EsGoodsService {
    public void saveGoodsPool(RsResourceGoodsDomain poolSkubean);
    public void saveGoodsPrice(RsResourceGoodsDomain poolSkubean);


}
