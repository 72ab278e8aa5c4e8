/*
 * Processes single auctions for BaseProcessService: doStart sends one auction on through
 * AtsAuctionBaseService.sendSignMake, and getKey and checkErrorEx override the per-item hooks the
 * base class declares.
 */
package com.talvibex.laser.service.ats.es;

import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.service.AtsAuctionBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 113_ats: the single auctions' send queue, as 111's at/es/AtSignSendService.java is for auctions.
 */
public class AtSignSendService extends BaseProcessService<AtSingleAuction> {

    private AtsAuctionBaseService atAuctiondtBaseService;

    public AtSignSendService(AtsAuctionBaseService atAuctiondtBaseService) {
		this.atAuctiondtBaseService = atAuctiondtBaseService;
	}

    protected void updateEnd() {

    }

    public void doStart(AtSingleAuction atAuction) {
    	atAuctiondtBaseService.sendSignMake(atAuction);
    }

    /**
     * The key joins auction code and tenant code with a dash, e.g. auction A1 of tenant T1 gives
     * "A1-T1"; a null auction gives an empty key, and a null code prints as "null".
     */
    @Override
    protected String getKey(AtSingleAuction t) {
        if (null == t) {
            return "";
        }
        return t.getAuctionCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(AtSingleAuction t) {
        return false;
    }

}
