package com.talvibex.laser.service.em.domain;

import java.io.Serializable;

/**
 * EmChannelSendListBakReDomain: the properties its callers get and set.
 */
public class EmChannelSendListBakReDomain extends EmChannelSendListBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
