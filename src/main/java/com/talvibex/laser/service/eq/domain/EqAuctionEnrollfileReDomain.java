package com.talvibex.laser.service.eq.domain;

import java.io.Serializable;

/**
 * EqAuctionEnrollfileReDomain: the properties its callers get and set.
 */
public class EqAuctionEnrollfileReDomain extends EqAuctionEnrollfileDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
