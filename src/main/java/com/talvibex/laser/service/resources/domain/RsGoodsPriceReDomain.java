package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsGoodsPriceDomain with the fields of a query answer.
 */
public class RsGoodsPriceReDomain extends RsGoodsPriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
