/*
 * Adapts BaseProcessService queueing to AtChannelsend items. doStart delegates to
 * AtAuctionBaseService.sendSaveChannelsend, and getKey combines channel send code and tenant code.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.at.model.AtChannelsend;
import com.talvibex.laser.service.at.service.AtAuctionBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class SendService extends BaseProcessService<AtChannelsend> {

    private AtAuctionBaseService atAuctiondtBaseService;

    public SendService(AtAuctionBaseService atAuctiondtBaseService) {
		this.atAuctiondtBaseService = atAuctiondtBaseService;
	}

    protected void updateEnd() {

    }

    public void doStart(AtChannelsend atChannelsend) {
    	atAuctiondtBaseService.sendSaveChannelsend(atChannelsend);
    }

    /**
     * A null item gives the empty key. Channel send code S3 with tenant T9 gives "S3-T9".
     */
    @Override
    protected String getKey(AtChannelsend t) {
        if (null == t) {
            return "";
        }
        return t.getChannelsendCode() + "-" + t.getTenantCode();
    }

    /**
     * Returns false for every item, so this check flags none.
     */
    @Override
    protected boolean checkErrorEx(AtChannelsend t) {
        return false;
    }

}
