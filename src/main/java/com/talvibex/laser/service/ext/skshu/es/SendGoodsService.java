/*
 * Plugs goods items into BaseProcessService's queue handling by supplying a key per item, an error
 * check and the actual work. For each item, doStart saves it into the goods pool through
 * EsGoodsService.
 */
package com.talvibex.laser.service.ext.skshu.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.goods.EsGoodsService;

public class SendGoodsService extends BaseProcessService<RsResourceGoodsDomain> {

    private EsGoodsService esGoodsService;

    public SendGoodsService(EsGoodsService esGoodsService){
        this.esGoodsService = esGoodsService;
    }

    @Override
    protected String getKey(RsResourceGoodsDomain t) {
        if (null == t) {
            return "";
        }
        return t.getSkuNo() + t.getGoodsType();
    }

    @Override
    protected boolean checkErrorEx(RsResourceGoodsDomain t){
        return true;
    }

    protected void updateEnd() {

    }

    /**
     * Called by the poll thread for each non-null queued item; any exception from the save
     * propagates to that thread.
     */
    public void doStart(RsResourceGoodsDomain rsResourceGoodsDomain){
        esGoodsService.saveGoodsPool(rsResourceGoodsDomain);
    }
}
