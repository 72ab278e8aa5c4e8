/*
 * Queue processor for goods price records. doStart passes one record to
 * EsGoodsService.saveGoodsPrice. It builds keys exactly as EsSendEngineService does, so a given
 * goods record gets the same key in both services.
 */
package com.talvibex.laser.service.adapter.ujiu.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.zq.goods.EsGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 商品价格数据的队列处理类
 */
public class SendService extends BaseProcessService<RsResourceGoodsDomain> {
    private EsGoodsService esGoodsService ;

    public SendService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    protected void updateEnd() {
    }

    public void doStart(RsResourceGoodsDomain poolSkubean) {
        // Unlike EsSendEngineService.doStart, this method declares no checked exception. Only
        // unchecked ones from saveGoodsPrice can escape.
        esGoodsService.saveGoodsPrice(poolSkubean);
    }

    @Override
    protected String getKey(RsResourceGoodsDomain t) {
        if(null == t){
            return "";
        }
        // Goods type and tenant code are joined with a hyphen. For example, type "B" and tenant
        // "T3" give "B-T3", and a null type gives "null-T3".
        return t.getGoodsType()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(RsResourceGoodsDomain t) {
        // Returns true for any record.
        return true;
    }
}
