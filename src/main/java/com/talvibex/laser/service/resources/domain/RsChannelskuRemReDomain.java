package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelskuRemDomain with the fields of a query answer.
 */
public class RsChannelskuRemReDomain extends RsChannelskuRemDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
