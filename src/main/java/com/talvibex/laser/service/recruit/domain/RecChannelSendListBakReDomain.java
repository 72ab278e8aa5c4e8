package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecChannelSendListBakReDomain: the properties its callers get and set.
 */
public class RecChannelSendListBakReDomain extends RecChannelSendListBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
