package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionEnrollfileReDomain: the properties its callers get and set.
 */
public class PrbAuctionEnrollfileReDomain extends PrbAuctionEnrollfileDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
