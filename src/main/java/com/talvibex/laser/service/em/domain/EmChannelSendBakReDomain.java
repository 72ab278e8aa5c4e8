package com.talvibex.laser.service.em.domain;

import java.io.Serializable;

/**
 * EmChannelSendBakReDomain: the properties its callers get and set.
 */
public class EmChannelSendBakReDomain extends EmChannelSendBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
