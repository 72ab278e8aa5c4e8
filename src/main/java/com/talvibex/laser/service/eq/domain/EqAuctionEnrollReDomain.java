package com.talvibex.laser.service.eq.domain;

import java.io.Serializable;

/**
 * EqAuctionEnrollReDomain: the properties its callers get and set.
 */
public class EqAuctionEnrollReDomain extends EqAuctionEnrollDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
