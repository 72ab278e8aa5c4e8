package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhShipping with what a query answers besides. */
public class WhShippingReDomain extends WhShippingDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
