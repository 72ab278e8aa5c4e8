package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelskuPriceskuDomain with the fields of a query answer.
 */
public class RsChannelskuPriceskuReDomain extends RsChannelskuPriceskuDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
