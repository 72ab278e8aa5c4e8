package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionSettlReDomain: the properties its callers get and set.
 */
public class PrbAuctionSettlReDomain extends PrbAuctionSettlDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
