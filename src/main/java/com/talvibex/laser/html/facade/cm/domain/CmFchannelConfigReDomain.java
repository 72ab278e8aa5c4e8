package com.talvibex.laser.html.facade.cm.domain;

/**
 * A channel's configuration value as the channel service answers it (cm.fchannelConfig.queryFchannelConfigPage).
 */
public class CmFchannelConfigReDomain extends com.talvibex.laser.service.channelmanage.model.CmFchannelConfig {

	private static final long serialVersionUID = 8849214779623072905L;
}
