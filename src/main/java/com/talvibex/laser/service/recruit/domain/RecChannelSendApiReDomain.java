package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecChannelSendApiReDomain: the properties its callers get and set.
 */
public class RecChannelSendApiReDomain extends RecChannelSendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
