package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionWinReDomain: the properties its callers get and set.
 */
public class PrbAuctionWinReDomain extends PrbAuctionWinDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
