/*
 * Connects BaseProcessService queueing to AtAuction sign sends. doStart delegates to
 * AtAuctionBaseService.sendSignMake, and getKey joins auction code and tenant code, the same key
 * that AtSendService builds.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.at.service.AtAuctionBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class AtSignSendService extends BaseProcessService<AtAuction> {

    private AtAuctionBaseService atAuctiondtBaseService;

    public AtSignSendService(AtAuctionBaseService atAuctiondtBaseService) {
		this.atAuctiondtBaseService = atAuctiondtBaseService;
	}

    protected void updateEnd() {

    }

    public void doStart(AtAuction atAuction) {
    	atAuctiondtBaseService.sendSignMake(atAuction);
    }

    /**
     * A null item yields the empty string. Auction A1 under tenant T9 yields "A1-T9".
     */
    @Override
    protected String getKey(AtAuction t) {
        if (null == t) {
            return "";
        }
        return t.getAuctionCode() + "-" + t.getTenantCode();
    }

    /**
     * Returns false for every item, so this check never flags one.
     */
    @Override
    protected boolean checkErrorEx(AtAuction t) {
        return false;
    }

}
