package com.talvibex.laser.service.channelmanage.domain;

import java.io.Serializable;

/**
 * CmFchannelInfoReDomain: the properties its callers get and set.
 */
public class CmFchannelInfoReDomain extends CmFchannelInfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
