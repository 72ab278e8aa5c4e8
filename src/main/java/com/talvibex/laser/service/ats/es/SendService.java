/*
 * Processes channel sends for BaseProcessService: doStart saves one through
 * AtsAuctionBaseService.sendSaveChannelsend, and getKey and checkErrorEx override the base class's
 * per-item hooks; SendPutThread puts on its queue and SendPollThread takes from it.
 */
package com.talvibex.laser.service.ats.es;

import com.talvibex.laser.service.ats.model.AtSingleChannelsend;
import com.talvibex.laser.service.ats.service.AtsAuctionBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 113_ats: the single auctions' send queue, as 111's at/es/SendService.java is for auctions.
 */
public class SendService extends BaseProcessService<AtSingleChannelsend> {

    private AtsAuctionBaseService atAuctiondtBaseService;

    public SendService(AtsAuctionBaseService atAuctiondtBaseService) {
		this.atAuctiondtBaseService = atAuctiondtBaseService;
	}

    protected void updateEnd() {

    }

    public void doStart(AtSingleChannelsend atChannelsend) {
    	atAuctiondtBaseService.sendSaveChannelsend(atChannelsend);
    }

    /**
     * The key is the send code and tenant code joined by a dash, e.g. S5 of tenant T1 gives
     * "S5-T1"; a null send gives an empty key.
     */
    @Override
    protected String getKey(AtSingleChannelsend t) {
        if (null == t) {
            return "";
        }
        return t.getChannelsendCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(AtSingleChannelsend t) {
        return false;
    }

}
