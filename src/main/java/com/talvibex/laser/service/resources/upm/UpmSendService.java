/*
 * Serializes each SKU handed to doStart to JSON, puts it under the rsSku key and sends it to
 * rs.sku.sendupdateSkuByUpm through the internal router. The queue that both threads share is
 * reached through the inherited putQueue and takeQueue.
 */
package com.talvibex.laser.service.resources.upm;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UpmSendService extends BaseProcessService<RsSku> {
	
	private InternalRouter internalRouter;
    

    public UpmSendService(InternalRouter internalRouter){
        // Sets up the inherited executor before the router is stored.
        pollExecutor(60, 60, 30L, TimeUnit.SECONDS);
        this.internalRouter=internalRouter;
    }

	@Override
	protected void updateEnd() {}


    public void doStart(RsSku rsSku)
    {
        if(null == rsSku) return;
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsSku",JsonUtil.buildNormalBinder().toJson(rsSku));
        internalRouter.inInvoke("rs.sku.sendupdateSkuByUpm", paramMap);
    }
   
  

	
	@Override
	protected String getKey(RsSku t) {
		if(null==t)return "";
		// Joins the SKU code and tenant code, so code A1 with tenant T2 gives A1-T2. A null SKU
		// gives an empty key.
		return t.getSkuCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RsSku t) {
		
		// Returns true for every SKU, including null.
		return true;
	}
	

   
}
