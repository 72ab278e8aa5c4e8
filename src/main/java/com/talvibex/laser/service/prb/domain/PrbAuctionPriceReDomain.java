package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionPriceReDomain: the properties its callers get and set.
 */
public class PrbAuctionPriceReDomain extends PrbAuctionPriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
