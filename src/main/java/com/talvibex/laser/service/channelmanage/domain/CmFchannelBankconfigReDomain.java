package com.talvibex.laser.service.channelmanage.domain;

import java.io.Serializable;

/**
 * CmFchannelBankconfigReDomain: the properties its callers get and set.
 */
public class CmFchannelBankconfigReDomain extends CmFchannelBankconfigDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
