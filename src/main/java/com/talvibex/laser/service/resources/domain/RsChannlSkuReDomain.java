package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannlSkuDomain with the fields of a query answer.
 */
public class RsChannlSkuReDomain extends RsChannlSkuDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
