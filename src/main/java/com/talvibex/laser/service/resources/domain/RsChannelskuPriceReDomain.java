package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelskuPriceDomain with the fields of a query answer.
 */
public class RsChannelskuPriceReDomain extends RsChannelskuPriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
