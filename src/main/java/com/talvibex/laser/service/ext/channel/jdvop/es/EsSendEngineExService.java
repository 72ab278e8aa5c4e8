/*
 * Service behind the pool-SKU queue. The poll thread passes each taken item to doStart, which
 * delegates to EsGoodsService.saveGoodsPoolEx, while getKey and checkErrorEx supply the per-item
 * hooks the base class declares.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;

public class EsSendEngineExService extends BaseProcessService<PoolSkubean> {

    private EsGoodsService esGoodsService;

    public EsSendEngineExService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }


    @Override
    protected String getKey(PoolSkubean t) {
        if (null != t && null != t.getPoolInfo()) {
            // The key is bizPoolId, a dash, then the channel's tenant code; for example, pool 42
            // and tenant T1 give "42-T1". An item without pool info gets an empty key.
            return t.getPoolInfo().getBizPoolId() + "-" + t.getDisChannel().getTenantCode();
        }
        return "";
    }


    @Override
    protected boolean checkErrorEx(PoolSkubean t) {

        return true;
    }

    protected void updateEnd() {

    }

    public void doStart(PoolSkubean poolSkubean) throws Exception {
        esGoodsService.saveGoodsPoolEx(poolSkubean);
    }
}
