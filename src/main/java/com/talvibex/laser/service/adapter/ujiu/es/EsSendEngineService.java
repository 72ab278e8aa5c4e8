/*
 * Queue processor for goods records. doStart passes one record to EsGoodsService.saveGoodsPool,
 * and any exception it throws propagates to the caller.
 */
package com.talvibex.laser.service.adapter.ujiu.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.zq.goods.EsGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 商品池数据的队列处理类
 */
public class EsSendEngineService extends BaseProcessService<RsResourceGoodsDomain> {
    private EsGoodsService esGoodsService;

    public EsSendEngineService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    protected void updateEnd() {}

    public void doStart(RsResourceGoodsDomain poolSkubean) throws Exception {
        esGoodsService.saveGoodsPool(poolSkubean);
    }

    @Override
    protected String getKey(RsResourceGoodsDomain t) {
        if(null == t){
            // A null record gets an empty key instead of causing a NullPointerException.
            return "";
        }
        // The key joins goods type and tenant code with a hyphen, so type "A" and tenant "T1" give
        // "A-T1". A null part appears as the text "null".
        return t.getGoodsType()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(RsResourceGoodsDomain t) {
        // Returns true for every record, without looking at it.
        return true;
    }
}
