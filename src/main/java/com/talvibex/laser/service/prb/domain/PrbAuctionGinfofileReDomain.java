package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionGinfofileReDomain: the properties its callers get and set.
 */
public class PrbAuctionGinfofileReDomain extends PrbAuctionGinfofileDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
