package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecChannelSendReDomain: the properties its callers get and set.
 */
public class RecChannelSendReDomain extends RecChannelSendDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
