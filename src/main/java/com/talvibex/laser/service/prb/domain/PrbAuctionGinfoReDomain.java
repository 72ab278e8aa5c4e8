package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionGinfoReDomain: the properties its callers get and set.
 */
public class PrbAuctionGinfoReDomain extends PrbAuctionGinfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
