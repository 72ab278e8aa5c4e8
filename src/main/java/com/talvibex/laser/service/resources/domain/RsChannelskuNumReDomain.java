package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelskuNumDomain with the fields of a query answer.
 */
public class RsChannelskuNumReDomain extends RsChannelskuNumDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
