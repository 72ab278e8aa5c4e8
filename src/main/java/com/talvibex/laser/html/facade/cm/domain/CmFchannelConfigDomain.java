package com.talvibex.laser.html.facade.cm.domain;

/**
 * A channel's configuration value as the channel configuration page sends it
 * (cm.fchannelConfig.saveFchannelConfigBatch): the channel service's domain.
 */
public class CmFchannelConfigDomain extends com.talvibex.laser.service.channelmanage.domain.CmFchannelConfigDomain {

	private static final long serialVersionUID = -6220475290830281544L;
}
