package com.talvibex.laser.service.gd.domain;

import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class GdRsinfoSkuPriceReDomain extends GdRsinfoSkuPriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
