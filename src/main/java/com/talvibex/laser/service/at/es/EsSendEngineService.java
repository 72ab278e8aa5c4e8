/*
 * Binds BaseProcessService queueing to AtChannelsendlist items. doStart passes each item to
 * AtChannelsendlistService.saveApiSendChannelsendlist, and getKey identifies an item by its
 * channel send list code plus tenant code.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.at.model.AtChannelsendlist;
import com.talvibex.laser.service.at.service.AtChannelsendlistService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class EsSendEngineService extends BaseProcessService<AtChannelsendlist> {

	private AtChannelsendlistService atChannelsendlistService;

    public EsSendEngineService(AtChannelsendlistService atChannelsendlistService) {
        this.atChannelsendlistService = atChannelsendlistService;
    }

    protected void updateEnd() {

    }

    public void doStart(AtChannelsendlist atChannelsendlist) {
    	atChannelsendlistService.saveApiSendChannelsendlist(atChannelsendlist);
    }

    /**
     * A null item maps to the empty string. Code C7 with tenant T9 maps to "C7-T9".
     */
    @Override
    protected String getKey(AtChannelsendlist t) {
        if (null == t) {
            return "";
        }
        return t.getChannelsendlistCode() + "-" + t.getTenantCode();
    }

    /**
     * Always false, so no item is flagged by this check.
     */
    @Override
    protected boolean checkErrorEx(AtChannelsendlist t) {
        return false;
    }

}
