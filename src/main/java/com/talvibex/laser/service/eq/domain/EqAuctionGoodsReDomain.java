package com.talvibex.laser.service.eq.domain;

import java.io.Serializable;

/**
 * EqAuctionGoodsReDomain: the properties its callers get and set.
 */
public class EqAuctionGoodsReDomain extends EqAuctionGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
