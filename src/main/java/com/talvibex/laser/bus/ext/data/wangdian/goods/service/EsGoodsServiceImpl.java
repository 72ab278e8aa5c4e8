/*
 * Handles each goods item from the send engine by passing it to the CheckGoods logic inherited
 * from SendGoodsInfoServicelmpl, after dropping null items.
 */
package com.talvibex.laser.bus.ext.data.wangdian.goods.service;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.bus.ext.data.wangdian.goods.EsGoodsService;
import com.talvibex.laser.bus.ext.data.wangdian.service.impl.SendGoodsInfoServicelmpl;

public class EsGoodsServiceImpl extends SendGoodsInfoServicelmpl implements EsGoodsService {

    private static final String SYS_CODE = "esGoodsServiceImpl";

    @Override
    public void saveGoodsPool(RsResourceGoodsDomain poolSkubean) {
        // A null item returns quietly, so the caller sees no exception for it.
        if (null == poolSkubean) {
            return;
        }
        CheckGoods(poolSkubean);
    }

    @Override
    public void saveGoodsPrice(RsResourceGoodsDomain poolSkubean) {
        if (null == poolSkubean) {
            return;
        }
    }
}
