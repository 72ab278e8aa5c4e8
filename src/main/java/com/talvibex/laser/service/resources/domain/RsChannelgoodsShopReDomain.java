package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelgoodsShopDomain with the fields of a query answer.
 */
public class RsChannelgoodsShopReDomain extends RsChannelgoodsShopDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
