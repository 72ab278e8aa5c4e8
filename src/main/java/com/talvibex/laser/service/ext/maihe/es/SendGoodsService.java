/*
 * Supplies the goods-specific hooks of BaseProcessService: a key, an error check that accepts
 * every item, an empty end hook, and doStart, which saves each item through EsGoodsService.
 */
package com.talvibex.laser.service.ext.maihe.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.chint.goods.EsGoodsService;

/**
 * 商品队列处理：取出的商品交给EsGoodsService保存
 */
public class SendGoodsService extends BaseProcessService<RsResourceGoodsDomain> {
    private EsGoodsService esGoodsService;

    public SendGoodsService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    /**
     * The key is skuNo followed directly by goodsType, so "A1" and "2" give "A12"; a null item
     * gives "", and a null part becomes the text "null".
     */
    @Override
    protected String getKey(RsResourceGoodsDomain t) {
        if (null == t) {
            return "";
        }
        return t.getSkuNo() + t.getGoodsType();
    }

    @Override
    protected boolean checkErrorEx(RsResourceGoodsDomain t) {
        return true;
    }

    @Override
    protected void updateEnd() {
    }

    public void doStart(RsResourceGoodsDomain rsResourceGoodsDomain) {
        esGoodsService.saveGoodsPool(rsResourceGoodsDomain);

    }
}
