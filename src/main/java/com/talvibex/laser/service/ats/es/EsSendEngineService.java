/*
 * Processes channel send lists for BaseProcessService: doStart saves one through
 * AtsChannelsendlistService.saveApiSendChannelsendlist, and getKey and checkErrorEx override the
 * base class's per-item hooks. EsSendEnginePutThread puts on its queue and EsSendEnginePollThread
 * takes from it.
 */
package com.talvibex.laser.service.ats.es;

import com.talvibex.laser.service.ats.model.AtSingleChannelsendlist;
import com.talvibex.laser.service.ats.service.AtsChannelsendlistService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 113_ats: the single auctions' send queue, as 111's at/es/EsSendEngineService.java is for auctions.
 */
public class EsSendEngineService extends BaseProcessService<AtSingleChannelsendlist> {

	private AtsChannelsendlistService atChannelsendlistService;

    public EsSendEngineService(AtsChannelsendlistService atChannelsendlistService) {
        this.atChannelsendlistService = atChannelsendlistService;
    }

    protected void updateEnd() {

    }

    public void doStart(AtSingleChannelsendlist atChannelsendlist) {
    	atChannelsendlistService.saveApiSendChannelsendlist(atChannelsendlist);
    }

    /**
     * The key is the list code and tenant code joined by a dash, e.g. L9 of tenant T1 gives
     * "L9-T1"; a null list gives an empty key.
     */
    @Override
    protected String getKey(AtSingleChannelsendlist t) {
        if (null == t) {
            return "";
        }
        return t.getChannelsendlistCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(AtSingleChannelsendlist t) {
        return false;
    }

}
