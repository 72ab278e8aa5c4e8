package com.talvibex.laser.service.channelmanage.domain;

import java.io.Serializable;

/**
 * CmFchannelClassifyReDomain: the properties its callers get and set.
 */
public class CmFchannelClassifyReDomain extends CmFchannelClassifyDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
