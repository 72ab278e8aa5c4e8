package com.talvibex.laser.service.em.domain;

import java.io.Serializable;

/**
 * EmChannelSendListReDomain: the properties its callers get and set.
 */
public class EmChannelSendListReDomain extends EmChannelSendListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
