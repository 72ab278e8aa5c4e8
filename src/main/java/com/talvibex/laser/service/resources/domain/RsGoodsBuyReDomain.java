package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsGoodsBuyDomain with the fields of a query answer.
 */
public class RsGoodsBuyReDomain extends RsGoodsBuyDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
