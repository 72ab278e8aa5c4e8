/*
 * Processes CmChannelReorder items through the BaseProcessService machinery by passing each one to
 * CmChannelService.sendExCall. The constructor stores that service and configures the executor
 * through pollExecutor before any item is handled.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelReorder;
import com.talvibex.laser.service.channelmanage.service.CmChannelService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class ClearCallService extends BaseProcessService<CmChannelReorder> {
    private CmChannelService cmChannelService;

    ClearCallService(CmChannelService cmChannelService) {
        this.cmChannelService = cmChannelService;
        pollExecutor(100, 100, 30L, TimeUnit.SECONDS);
    }

    protected void updateEnd() {

    }

    public void doStart(CmChannelReorder t) {
        cmChannelService.sendExCall(t);
    }

    @Override
    protected boolean checkErrorEx(CmChannelReorder t) {
        return false;
    }

    @Override
    protected String getKey(CmChannelReorder t) {
        if (null == t) {
            return "";
        }
        // The key joins reorder code and tenant code with a hyphen, so R1 and T1 give "R1-T1"; a
        // null item gives an empty key.
        return t.getChannelReorderCode() + "-" + t.getTenantCode();
    }
}
