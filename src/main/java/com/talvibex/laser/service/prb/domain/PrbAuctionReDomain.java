package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionReDomain: the properties its callers get and set.
 */
public class PrbAuctionReDomain extends PrbAuctionDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
