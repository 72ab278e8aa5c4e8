/*
 * Queue service for CmFchannel items: doStart hands each channel to
 * CmFchannelService.saveFchannelInit, and FchannelInitPollThread takes items and calls it. The
 * constructor sets the target service, and the setter can replace it later.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmFchannel;
import com.talvibex.laser.service.channelmanage.service.CmFchannelService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class FchannelInitService extends BaseProcessService<CmFchannel> {

    private CmFchannelService cmFchannelService;

    public CmFchannelService getCmFchannelService()
    {
        return cmFchannelService;
    }

    public void setCmFchannelService(CmFchannelService cmFchannelService)
    {
        this.cmFchannelService = cmFchannelService;
    }

    FchannelInitService(CmFchannelService cmFchannelService) {
		this.cmFchannelService = cmFchannelService;
	}

	@Override
	protected void updateEnd() {

	}

    public void doStart(CmFchannel cmFchannel) {
        cmFchannelService.saveFchannelInit(cmFchannel);

    }

    @Override
    protected String getKey(CmFchannel t) {
        // The key joins tenant and channel code, e.g. tenant T1 and channel ABC give T1-ABC.
        return t.getTenantCode() + "-" + t.getFchannelCode();
    }

    @Override
    protected boolean checkErrorEx(CmFchannel t) {
        return false;
    }

}
