/*
 * Queue-backed processor for goods records: put threads enqueue them, poll threads take them, and
 * doStart forwards each record to EsGoodsService.saveGoodsPool. getKey and checkErrorEx are the
 * hooks it supplies to BaseProcessService.
 */
package com.talvibex.laser.service.wdp.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.wdp.goods.EsGoodsService;

public class EsSendEngineService extends BaseProcessService<RsResourceGoodsDomain> {
    private EsGoodsService esGoodsService;

    public EsSendEngineService(EsGoodsService esGoodsService) {
        this.esGoodsService=esGoodsService;
    }

    protected void updateEnd() {

    }

    public void doStart(RsResourceGoodsDomain poolSkubean) throws Exception {
        esGoodsService.saveGoodsPool(poolSkubean);
    }

    @Override
    protected String getKey(RsResourceGoodsDomain t) {
        // A null record yields the empty key. Otherwise the key joins goods type and tenant code
        // with a hyphen, so type "A" and tenant "T1" give "A-T1".
        if(null == t){
            return "";
        }
        return t.getGoodsType() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(RsResourceGoodsDomain t) {
        // Returns true for every record, whatever its content.
        return true;
    }
}
