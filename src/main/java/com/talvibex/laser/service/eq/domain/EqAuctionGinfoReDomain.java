package com.talvibex.laser.service.eq.domain;

import java.io.Serializable;

/**
 * EqAuctionGinfoReDomain: the properties its callers get and set.
 */
public class EqAuctionGinfoReDomain extends EqAuctionGinfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
