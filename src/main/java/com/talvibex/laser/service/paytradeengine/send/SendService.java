/*
 * Queues channel send records through the shared process-service base; doStart passes each
 * dequeued record to PteChannelsendBaseService.sendSaveChannelsend.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendBaseService;

public  class SendService extends BaseProcessService<PteChannelsend> {
    private PteChannelsendBaseService pteChannelsendBaseService;

    public SendService(PteChannelsendBaseService pteChannelsendBaseService) {
        this.pteChannelsendBaseService = pteChannelsendBaseService;
    }

    protected void updateEnd(){

    }
    public  void doStart(PteChannelsend pteChannelsend) {
        pteChannelsendBaseService.sendSaveChannelsend(pteChannelsend);
    }

    @Override
    protected String getKey(PteChannelsend t) {
        if(null==t){
            return "";
        }
        // The key is the channel send code, a hyphen and the tenant code, so S3 and T2 give S3-T2;
        // a null record yields an empty string.
        return t.getChannelsendCode()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PteChannelsend t) {
        return false;
    }
}
