package com.talvibex.laser.html.facade.cm.domain;

import java.util.List;

/**
 * A channel as the channel service answers it (cm.fchannel.queryFchannelPage), with the
 * configuration values the page shows under it.
 */
public class CmFchannelReDomain extends com.talvibex.laser.service.channelmanage.model.CmFchannel {

	private static final long serialVersionUID = -1837364009726113458L;

	private List<CmFchannelConfigReDomain> cmFchannelConfig;

	public List<CmFchannelConfigReDomain> getCmFchannelConfig() {
		return cmFchannelConfig;
	}

	public void setCmFchannelConfig(List<CmFchannelConfigReDomain> cmFchannelConfig) {
		this.cmFchannelConfig = cmFchannelConfig;
	}
}
