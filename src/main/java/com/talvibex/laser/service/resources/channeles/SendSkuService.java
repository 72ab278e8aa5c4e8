/*
 * Queued processor for SKUs. doStart calls the "rs.resource.sendUpdateSkuChannel" route with four
 * fields copied from the SKU. getKey names each SKU by its code and tenant, and checkErrorEx
 * returns true for every item.
 */
package com.talvibex.laser.service.resources.channeles;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSku;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SendSkuService extends BaseProcessService<RsSku>{

    private InternalRouter internalRouter;

    public SendSkuService(InternalRouter internalRouter){
        this.internalRouter = internalRouter;
        pollExecutor(60, 60, 30L, TimeUnit.SECONDS);
    }



    protected void updateEnd() {

    }

    /**
     * Unlike SendService, this passes the goods code, SKU code, old SKU code and tenant code as
     * separate parameters, not as one JSON string. A null SKU sends nothing.
     */
    public void doStart(RsSku rsSku) {
        if (null == rsSku){
            return;
        }
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("goodsCode", rsSku.getGoodsCode());
        paramMap.put("skuCode", rsSku.getSkuCode());
        paramMap.put("skuOldcode", rsSku.getSkuOldcode());
        paramMap.put("tenantCode", rsSku.getTenantCode());
        internalRouter.inInvoke("rs.resource.sendUpdateSkuChannel",paramMap);
    }

    @Override
    protected String getKey(RsSku t) {
        if (null == t){
            return "";
        }
        return t.getSkuCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(RsSku t) {
        return true;
    }
}
