/*
 * Supplies the BaseProcessService hooks for PoolSkubean items. doStart saves an item through
 * EsGoodsService.saveGoodsPool, getKey builds its identity key, and checkErrorEx answers true for
 * every item.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdjos.goods.EsGoodsService;

public class EsSendEngineService extends BaseProcessService<PoolSkubean> {

    public EsSendEngineService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    private EsGoodsService esGoodsService;

    protected void updateEnd() {
        return;
    }
    public void doStart(PoolSkubean poolSkubean) throws Exception {
            esGoodsService.saveGoodsPool(poolSkubean);
    }

    @Override
    protected String getKey(PoolSkubean t) {
        // The key is the SKU id and the tenant code joined by a dash, so SKU 1001 with tenant T1
        // gives "1001-T1". A null item or null pool info gives an empty key. The channel is read
        // without its own null check, so it must be set whenever pool info is.
        if (null!=t&&null!=t.getPoolInfo()) {
            return t.getPoolInfo().getSkuId()+ "-" +t.getDisChannel().getTenantCode();
        }
        return "";
    }

    @Override
    protected boolean checkErrorEx(PoolSkubean t) {
        return true;
    }
}
