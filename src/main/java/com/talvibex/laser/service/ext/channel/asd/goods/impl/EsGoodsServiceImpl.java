/*
 * Implements the goods-pool save by passing the goods domain unchanged to
 * saveEsResourceGoodsDomain, inherited from RsGoodsBaseService, so all storage behaviour comes
 * from that base class.
 */
package com.talvibex.laser.service.ext.channel.asd.goods.impl;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.asd.goods.EsGoodsService;
import com.talvibex.laser.service.ext.channel.asd.supbase.RsGoodsBaseService;

public class EsGoodsServiceImpl extends RsGoodsBaseService implements EsGoodsService{
    private String SYS_CODE = "asddata.EsGoodsServiceImpl";

    @Override
    public void saveGoodsPool(RsResourceGoodsDomain rsResourceGoodsDomain){
        saveEsResourceGoodsDomain(rsResourceGoodsDomain);
    }
}
