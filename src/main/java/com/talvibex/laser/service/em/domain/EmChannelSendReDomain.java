package com.talvibex.laser.service.em.domain;

import java.io.Serializable;

/**
 * EmChannelSendReDomain: the properties its callers get and set.
 */
public class EmChannelSendReDomain extends EmChannelSendDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
