package com.talvibex.laser.service.em.domain;

import java.io.Serializable;

/**
 * EmChannelSendApiConfReDomain: the properties its callers get and set.
 */
public class EmChannelSendApiConfReDomain extends EmChannelSendApiConfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
