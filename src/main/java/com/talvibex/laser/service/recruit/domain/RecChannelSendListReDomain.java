package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecChannelSendListReDomain: the properties its callers get and set.
 */
public class RecChannelSendListReDomain extends RecChannelSendListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
