package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelskuNumskuDomain with the fields of a query answer.
 */
public class RsChannelskuNumskuReDomain extends RsChannelskuNumskuDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
