/*
 * Supplies the BaseProcessService hooks for PoolSkubean items. doStart passes an item to
 * EsGoodsService.saveVopJdSkuIds, getKey builds the same SKU-tenant key as EsSendEngineService,
 * and checkErrorEx answers false for every item.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdjos.goods.EsGoodsService;

public class SendDataService extends BaseProcessService<PoolSkubean>{

    private EsGoodsService esGoodsService;

    public SendDataService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }


    protected void updateEnd() {
        return;
    }


    public void doStart(PoolSkubean poolSkubean) {
        esGoodsService.saveVopJdSkuIds(poolSkubean);

    }
    @Override
    protected String getKey(PoolSkubean t) {
        // SKU 1001 with tenant T1 gives "1001-T1". A null item or null pool info gives "". The
        // channel must be non-null whenever pool info is set.
        if (null!=t&&null!=t.getPoolInfo()) {
            return t.getPoolInfo().getSkuId() + "-"+t.getDisChannel().getTenantCode();
        }
        return "";
    }

    @Override
    protected boolean checkErrorEx(PoolSkubean t) {
        return false;

    }
}
