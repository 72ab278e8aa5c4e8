package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsGoodsShopDomain with the fields of a query answer.
 */
public class RsGoodsShopReDomain extends RsGoodsShopDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
