package com.talvibex.laser.service.eq.domain;

import java.io.Serializable;

/**
 * EqAuctionFileReDomain: the properties its callers get and set.
 */
public class EqAuctionFileReDomain extends EqAuctionFileDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
