/*
 * Stores a goods record in the goods pool by passing it unchanged to saveEsResourceGoodsDomain,
 * which this class inherits from RsGoodsBaseService.
 */
package com.talvibex.laser.service.ext.channel.yz.goods.impl;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.yz.goods.EsGoodsService;
import com.talvibex.laser.service.ext.channel.yz.supbase.RsGoodsBaseService;

public class EsGoodsServiceImpl  extends RsGoodsBaseService implements EsGoodsService {
    private String SYS_CODE = "yzdata.EsGoodsServiceImpl";
    @Override
    public void saveGoodsPool(RsResourceGoodsDomain esResourceGoods) {
        saveEsResourceGoodsDomain(esResourceGoods);
    }


}
