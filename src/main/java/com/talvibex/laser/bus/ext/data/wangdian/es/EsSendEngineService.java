/*
 * Processes goods items one at a time through a queue inherited from BaseProcessService: items
 * enter through putQueue, leave through takeQueue, and each taken item reaches doStart. Apart from
 * what BaseProcessService holds, the only state is the EsGoodsService given to the constructor.
 */
package com.talvibex.laser.bus.ext.data.wangdian.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.bus.ext.data.wangdian.goods.EsGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * Queue-backed processor for goods items; PollThread takes them and doStart forwards each to
 * EsGoodsService.saveGoodsPool.
 */
public class EsSendEngineService extends BaseProcessService<RsResourceGoodsDomain> {

    private EsGoodsService esGoodsService;

    public EsSendEngineService(EsGoodsService esGoodsService){
        this.esGoodsService=esGoodsService;
    }

    protected void updateEnd() {

    }

    public void doStart(RsResourceGoodsDomain poolSkubean)
            throws Exception {
        esGoodsService.saveGoodsPool(poolSkubean);
    }

    @Override
    protected String getKey(RsResourceGoodsDomain t) {
        // A null item gets the empty key rather than causing a NullPointerException.
        if (null == t) {
            return "";
        }
        // Joins goods type and tenant with a hyphen, for example A and T1 give A-T1; a null part
        // appears as the text null.
        return t.getGoodsType()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(RsResourceGoodsDomain t) {
        // Returns true for every item, whatever it holds.
        return true;
    }


}
