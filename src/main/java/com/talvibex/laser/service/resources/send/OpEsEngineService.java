/*
 * Processes RsFlowdata items on a BaseProcessService configured with pollExecutor(50, 50, 30,
 * SECONDS), sending each through RsGoodsSendService.sendSaveRsFlowdata. doStart makes at most two
 * attempts with a three-second pause between them, and getKey gives the base class a key of flow
 * code and tenant code.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.service.RsGoodsSendService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class OpEsEngineService extends BaseProcessService<RsFlowdata> {
    private RsGoodsSendService rsGoodsSendService;

    public  OpEsEngineService(RsGoodsSendService rsGoodsSendService){
        this.pollExecutor(50, 50, 30l, TimeUnit.SECONDS);
        this.rsGoodsSendService = rsGoodsSendService;
    }

    @Override
    protected void updateEnd() {

    }

    public void doStart(RsFlowdata rsFlowData) {
        if(null==rsFlowData){
            return ;
        }

        // 推送失败时等待后重试一次
        String msg = rsGoodsSendService.sendSaveRsFlowdata(rsFlowData);
        // A retry happens only for a non-blank message other than success; a null or blank message
        // ends processing as success does, and the second attempt's result is ignored.
        if (StringUtils.isNotBlank(msg) && !"success".equals(msg)){
            try {
                // Waiting 3 seconds blocks the worker thread. An interrupt is printed, the interrupt
                // status is restored, and the retry is skipped.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            rsGoodsSendService.sendSaveRsFlowdata(rsFlowData);
        }



    }

    @Override
    protected String getKey(RsFlowdata rsFlowData) {
        if(null==rsFlowData){
            return "";
        }
        // Example: fdCode F1 and tenant T1 give F1-T1.
        return rsFlowData.getFdCode() + "-" +rsFlowData.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(RsFlowdata rsFlowData) {
        // Returns true for every item.
        return true;
    }

}
