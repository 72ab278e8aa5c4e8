/*
 * Processes SKUs through a queue. A put thread adds them with putQueue, and poll threads take them
 * and call doStart, which sends each SKU as JSON to the internal route
 * rs.resource.makeWhUserRsSku. getKey builds an identity from the SKU number and tenant code, and
 * checkErrorEx returns true for every SKU.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 队列处理商品，调用resource生成仓库用户商品
 */
public class EsWhUserwhService extends BaseProcessService<RsSkuDomain> {


    private InternalRouter internalRouter;


    public EsWhUserwhService(InternalRouter internalRouter) {
    	pollExecutor(150, 150, 30L, TimeUnit.SECONDS);
    	this.internalRouter = internalRouter;
    }

    @Override
    protected String getKey(RsSkuDomain t) {
        // A null SKU gives an empty key. Otherwise SKU A1 in tenant T9 gives "A1-T9", so the same
        // SKU number under two tenants gives two different keys.
        if(null == t){
        	return "";
        }
        return t.getSkuNo()+"-"+t.getTenantCode();
    }

    /**
     * 调用resource的makeWhUserRsSku
     *
     * @param rsSkuDomain
     */
    public void doStart(RsSkuDomain rsSkuDomain) {

        // A null SKU is ignored, and no route call is made.
        if (null == rsSkuDomain) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        // The whole SKU is sent as one JSON string under the key "rsSkuDomain".
        paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        internalRouter.inInvoke("rs.resource.makeWhUserRsSku", paramMap);
    }

    @Override
    protected boolean checkErrorEx(RsSkuDomain t) {
        return true;
    }

	protected void updateEnd() {
	}
}
