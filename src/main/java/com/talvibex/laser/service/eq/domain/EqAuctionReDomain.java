package com.talvibex.laser.service.eq.domain;

import java.io.Serializable;

/**
 * EqAuctionReDomain: the properties its callers get and set.
 */
public class EqAuctionReDomain extends EqAuctionDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
