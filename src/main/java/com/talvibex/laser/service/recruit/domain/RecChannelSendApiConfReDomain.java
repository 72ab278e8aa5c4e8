package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecChannelSendApiConfReDomain: the properties its callers get and set.
 */
public class RecChannelSendApiConfReDomain extends RecChannelSendApiConfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
