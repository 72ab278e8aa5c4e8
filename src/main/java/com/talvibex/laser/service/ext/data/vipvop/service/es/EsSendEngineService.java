/*
 * Adapts the queue-processing base class to SpuData. Each dequeued item is saved through
 * EsGoodsService.saveVipVopSpuIds, and each item gets a string key built from its goods number and
 * tenant code. The end hook does nothing, and the error check returns a fixed result.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.SpuData;
import com.talvibex.laser.service.ext.data.vipvop.service.goods.EsGoodsService;

public class EsSendEngineService extends BaseProcessService<SpuData> {

    private EsGoodsService esGoodsService;

    public EsSendEngineService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    @Override
    protected void updateEnd() {
    }

    @Override
    public void doStart(SpuData mq) throws Exception {
        // The boolean from saveVipVopSpuIds is discarded, so a false result is not treated as a
        // failure here. Only a thrown exception reaches the poll thread's catch.
        esGoodsService.saveVipVopSpuIds(mq);
    }

    @Override
    protected String getKey(SpuData mq) {
        // An item or goods number that is null yields the empty string instead of a composed key.
        if (null == mq || null == mq.getGoodsNo()) {
            return "";
        }
        // For example, goodsNo "G1" and tenantCode "T1" give "G1-T1". A null tenant code is
        // concatenated as "null", giving "G1-null".
        return mq.getGoodsNo()+"-"+mq.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(SpuData mq) {
        return true;
    }
}
