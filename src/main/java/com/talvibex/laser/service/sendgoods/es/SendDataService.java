/*
 * Queues SgSendgoodsData records on the BaseProcessService machinery, and doStart saves each one
 * through SgOcContractBaseService.sendSaveSendgoodsData. Records are keyed by data code plus
 * tenant code. The single constructor configures the polling executor.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.sendgoods.service.SgOcContractBaseService;

import java.util.concurrent.TimeUnit;

public class SendDataService extends BaseProcessService<SgSendgoodsData> {

    private SgOcContractBaseService sgOcContractBaseService;

    public void setSgOcContractBaseService(SgOcContractBaseService sgOcContractBaseService) {
        this.sgOcContractBaseService = sgOcContractBaseService;
    }

    public SendDataService(SgOcContractBaseService sgOcContractBaseService) {
        this.sgOcContractBaseService = sgOcContractBaseService;
        pollExecutor(50, 50, 30L, TimeUnit.SECONDS);
    }

    protected void updateEnd() {

    }

    public void doStart(SgSendgoodsData sgSendgoodsData) {
        sgOcContractBaseService.sendSaveSendgoodsData(sgSendgoodsData);
    }
    @Override
    protected String getKey(SgSendgoodsData t) {
        if (null == t) {
            return "";
        }
        // Example: data code D7 and tenant T1 give "D7-T1"; a null record gives the empty key.
        return t.getSendgoodsDataCode() + "-" + t.getTenantCode();
    }
    @Override
    protected boolean checkErrorEx(SgSendgoodsData t) {
        return false;
    }
}
