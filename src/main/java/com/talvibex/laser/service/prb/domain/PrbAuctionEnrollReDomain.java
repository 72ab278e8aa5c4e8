package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionEnrollReDomain: the properties its callers get and set.
 */
public class PrbAuctionEnrollReDomain extends PrbAuctionEnrollDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
