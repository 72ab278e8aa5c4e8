package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbAuctionGoodsReDomain: the properties its callers get and set.
 */
public class PrbAuctionGoodsReDomain extends PrbAuctionGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
