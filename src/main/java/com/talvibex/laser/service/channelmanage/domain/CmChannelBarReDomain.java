package com.talvibex.laser.service.channelmanage.domain;

import java.io.Serializable;

/**
 * CmChannelBarReDomain: the properties its callers get and set.
 */
public class CmChannelBarReDomain extends CmChannelBarDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
