/*
 * Processes RsFlowdata items on a BaseProcessService configured with pollExecutor(100, 100, 30,
 * SECONDS), forwarding each one as JSON through the InternalRouter. doStart chooses the router
 * target from the item's API code, and getKey gives the base class a key built from flow code and
 * tenant code.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EsEngineService extends BaseProcessService<RsFlowdata> {
    private InternalRouter internalRouter;

    public  EsEngineService(InternalRouter internalRouter){
        this.pollExecutor(100, 100, 30l, TimeUnit.SECONDS);
        this.internalRouter=internalRouter;
    }

    @Override
    protected void updateEnd() {

    }

    public void doStart(RsFlowdata rsFlowData) {
        if(null==rsFlowData){
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The item is serialized to a JSON string under the key rsFlowData, so the receiver gets
        // text rather than the object.
        paramMap.put("rsFlowData", JsonUtil.buildNormalBinder().toJson(rsFlowData));
        // Only RsResourceGoodsEsNew, RsSkuEsNew and dataUpdateNew go to
        // rs.goodssend.sendSaveRsFlowdata; every other code goes to
        // rs.senddataBase.sendSaveRsToEsAndStatic. A null API code throws NullPointerException,
        // since equals is called on it.
        if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEsNew")||rsFlowData.getChannelsendApiApicode().equals("RsSkuEsNew")||rsFlowData.getChannelsendApiApicode().equals("dataUpdateNew")){
            internalRouter.inInvoke("rs.goodssend.sendSaveRsFlowdata", paramMap);
        }else{
            internalRouter.inInvoke("rs.senddataBase.sendSaveRsToEsAndStatic", paramMap);
        }

    }

    @Override
    protected String getKey(RsFlowdata rsFlowData) {
        if(null==rsFlowData){
            return "";
        }
        // Example: fdCode F1 and tenant T1 give F1-T1; a null part appears as the text null.
        return rsFlowData.getFdCode() + "-" +rsFlowData.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(RsFlowdata rsFlowData) {
        return true;
    }

}
