package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionFileReDomain: the properties its callers get and set.
 */
public class PrbAuctionFileReDomain extends PrbAuctionFileDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
