/*
 * Queue service for single auctions: processing an item hands it to the auction base service's
 * sendMake. It supplies the hooks its generic base class asks for.
 */
package com.talvibex.laser.service.ats.es;

import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.service.AtsAuctionBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 113_ats: the single auctions' send queue, as 111's at/es/AtSendService.java is for auctions.
 */
public class AtSendService extends BaseProcessService<AtSingleAuction> {

    private AtsAuctionBaseService atAuctiondtBaseService;

    public AtSendService(AtsAuctionBaseService atAuctiondtBaseService) {
		this.atAuctiondtBaseService = atAuctiondtBaseService;
	}

    /**
     * No work is done at the end of an update.
     */
    protected void updateEnd() {

    }

    public void doStart(AtSingleAuction atAuction) {
    	atAuctiondtBaseService.sendMake(atAuction);
    }

    /**
     * The key joins the auction code and the tenant code, for example "A7-T1"; a null item gets an
     * empty key.
     */
    @Override
    protected String getKey(AtSingleAuction t) {
        if (null == t) {
            return "";
        }
        return t.getAuctionCode() + "-" + t.getTenantCode();
    }

    /**
     * Returns false for every item.
     */
    @Override
    protected boolean checkErrorEx(AtSingleAuction t) {
        return false;
    }

}
