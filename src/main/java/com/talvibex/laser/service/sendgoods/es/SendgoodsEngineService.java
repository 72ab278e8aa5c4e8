/*
 * Runs the waybill lifecycle: waybills queued on the BaseProcessService machinery are passed in
 * doStart to SgSendgoodsEngineService.sendSendgoodsEngineStart. Items are keyed by waybill code
 * plus tenant code. The single constructor configures the polling executor, and the setter can
 * later swap the engine service.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsEngineService;

import java.util.concurrent.TimeUnit;

/**
 * 运单生命周期
 *
 */
public class SendgoodsEngineService  extends BaseProcessService<SgSendgoodsDomain> {

    private SgSendgoodsEngineService sgSendgoodsEngineService;

    public SendgoodsEngineService(SgSendgoodsEngineService sgSendgoodsEngineService) {
        this.sgSendgoodsEngineService = sgSendgoodsEngineService;
        pollExecutor(100, 100, 30L, TimeUnit.SECONDS);
    }

    public SgSendgoodsEngineService getSgSendgoodsEngineService() {
        return sgSendgoodsEngineService;
    }

    public void setSgSendgoodsEngineService(SgSendgoodsEngineService sgSendgoodsEngineService) {
        this.sgSendgoodsEngineService = sgSendgoodsEngineService;
    }

    protected void updateEnd() {

    }

    public void doStart(SgSendgoodsDomain domain) {
        sgSendgoodsEngineService.sendSendgoodsEngineStart(domain);
    }
    @Override
    protected String getKey(SgSendgoodsDomain t) {
        if (null == t) {
            return "";
        }
        // Example: waybill S9 and tenant T1 give "S9-T1"; a null waybill gives the empty key.
        return t.getSendgoodsCode() + "-" + t.getTenantCode();
    }
    @Override
    protected boolean checkErrorEx(SgSendgoodsDomain t) {
        return false;
    }
}
