/*
 * Ties the BaseProcessService queue handling to AtAuction items. doStart hands each item to
 * AtAuctionBaseService.sendMake, and getKey identifies an item by its auction and tenant codes.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.at.service.AtAuctionBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class AtSendService extends BaseProcessService<AtAuction> {

    private AtAuctionBaseService atAuctiondtBaseService;

    public AtSendService(AtAuctionBaseService atAuctiondtBaseService) {
		this.atAuctiondtBaseService = atAuctiondtBaseService;
	}

    protected void updateEnd() {

    }

    public void doStart(AtAuction atAuction) {
    	atAuctiondtBaseService.sendMake(atAuction);
    }

    /**
     * A null item gets the empty key. Otherwise auction code A1 with tenant T9 gives "A1-T9".
     */
    @Override
    protected String getKey(AtAuction t) {
        if (null == t) {
            return "";
        }
        return t.getAuctionCode() + "-" + t.getTenantCode();
    }

    /**
     * No item is ever reported by this check.
     */
    @Override
    protected boolean checkErrorEx(AtAuction t) {
        return false;
    }

}
