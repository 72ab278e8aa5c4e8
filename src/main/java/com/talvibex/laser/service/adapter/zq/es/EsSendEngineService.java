/*
 * Fits the generic BaseProcessService to goods domains: queued items are keyed by goods type and
 * tenant, and doStart saves each one to the goods pool through the injected EsGoodsService.
 */
package com.talvibex.laser.service.adapter.zq.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.zq.goods.EsGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class EsSendEngineService extends BaseProcessService<RsResourceGoodsDomain>{

    private EsGoodsService esGoodsService;

    @Override
    protected boolean checkErrorEx(RsResourceGoodsDomain param) {
        // Every item passes this check.
        return true;
    }

    public EsSendEngineService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    @Override
    protected void updateEnd() {
    }

    public void doStart(RsResourceGoodsDomain  poolSkubean) throws Exception {
    	esGoodsService.saveGoodsPool( poolSkubean);
    }

	@Override
    protected String getKey(RsResourceGoodsDomain t) {
        // The key is goodsType-tenantCode, e.g. type A and tenant T1 give A-T1, and a null field
        // prints as null. A null item gets an empty key.
        if (null == t)
			return "";
        return t.getGoodsType()+"-"+t.getTenantCode();
    }




}
