/*
 * Queues channel send-list records through the shared process-service base; doStart saves each one
 * through PteChannelsendlistService.saveApiSendChannelsendlist, and EsSendEnginePollThread is the
 * consumer.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlist;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendlistService;

public  class EsSendEngineService extends BaseProcessService<PteChannelsendlist> {
    private PteChannelsendlistService pteChannelsendlistService;

    public PteChannelsendlistService getPteChannelsendlistService() {
        return pteChannelsendlistService;
    }

    /**
     * Replaces the collaborator the constructor set, so doStart uses whichever one was set last.
     */
    public void setPteChannelsendlistService(PteChannelsendlistService pteChannelsendlistService) {
        this.pteChannelsendlistService = pteChannelsendlistService;
    }

    public EsSendEngineService(PteChannelsendlistService pteChannelsendlistService) {
        this.pteChannelsendlistService = pteChannelsendlistService;
    }

    protected void updateEnd(){

    }
    public  void doStart(PteChannelsendlist pteChannelsendlist) {

        pteChannelsendlistService.saveApiSendChannelsendlist(pteChannelsendlist);
    }

    @Override
    protected String getKey(PteChannelsendlist t) {
        if(null==t){
            return "";
        }
        // Joins code and tenant with a hyphen, so L7 and T1 give L7-T1; a null record gives an
        // empty string.
        return t.getChannelsendlistCode()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PteChannelsendlist t) {
        return false;
    }
}
