package com.talvibex.laser.service.em.domain;

import java.io.Serializable;

/**
 * EmChannelSendApiReDomain: the properties its callers get and set.
 */
public class EmChannelSendApiReDomain extends EmChannelSendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
