package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecChannelSendBakReDomain: the properties its callers get and set.
 */
public class RecChannelSendBakReDomain extends RecChannelSendBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
